/*
 * Lets the user build a custom repeat rule (daily, weekly, monthly or yearly) around a schedule
 * date passed in the arguments. onViewCreated reads the "localDate", "firstDayOfWeek" and
 * "repeatInfo" arguments, writes the option labels from the date and restores any saved rule into
 * the views. onViewReady wires the click and focus listeners. All selection state lives in the
 * views' isSelected flags and edit-text contents: the type rows, the seven weekday views and the
 * month and year option rows. getSelectedKind, getFrequency and buildRepeatSummary read that state
 * back when confirmSelection or isCancelBlocked ends the sheet through setResult.
 */
package app.schedule.ui

import app.util.formatDate
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import app.util2.Utils
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding
import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat
import androidx.core.content.ContextCompat as DrawableLoader
import calendar.model.RepeatRule
import app.util3.FragmentActions
import app.util3.CalendarUtils
import app.util3.hideKeyboard
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields

/**
 * The binding field comes from the base class; every method here checks it for null and does
 * nothing, or returns a fallback, once the view is gone.
 */
class CustomRepeatBottomSheet: HiltBottomSheetBase<BottomSheetSelectCustomRepeatBinding>() {
    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val DEFAULT_STATE = 0
        /**
         * Passed as the option-view id when no option should be chosen: setMonthOptionsVisible and
         * setYearOptionsVisible select only the view whose id equals it, so with 0 every option
         * ends up unselected as long as no option view has id 0.
         */
        const val DEFAULT_INDEX = 0

        /** No field chosen, as the focus listeners read it. */
        const val selectField = 0
    }

    /**
     * When true, isCancelBlocked skips the change comparison, sends a null result and lets the
     * sheet close.
     */
    var resetOnClose = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is bound and stored before returning, so onViewCreated and the
        // listeners can reach it through binding.
        return inflater.inflate(R.layout.bottom_sheet_select_custom_repeat, container, false).also {
            binding = BottomSheetSelectCustomRepeatBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.title.title.text = getString(R.string.repeat_title)
        binding.title.back.setOnClickListener { dismiss() }
        binding.title.secondaryButton.visibility = View.VISIBLE
        binding.title.secondaryButton.text = getString(R.string.title_checked)
        // Without a date argument the method stops here, so no labels are filled, no saved rule is
        // restored and no weekday is preselected.
        val localDate = getLocalDateArg() ?: return
        this.binding?.let { binding ->
            val args = arguments
            // API 33 and later use the typed getSerializable; older versions cast, so a missing or
            // wrong-typed value falls back to Monday.
            val firstDayOfWeek = (if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("firstDayOfWeek", DayOfWeek::class.java)
            } else {
                args.getSerializable("firstDayOfWeek") as? DayOfWeek
            }) ?: DayOfWeek.MONDAY
            // Minimal days of 1 puts the 1st of the month in week 1. With a Monday start in a
            // 30-day month that begins on a Monday, days 29 and 30 form week 5, so only they share
            // the last day's week and get the last-week option.
            val spannedWeekNum = WeekFields.of(firstDayOfWeek, 1).weekOfMonth()
            // The last-week option only applies when the date lies in the month's last week
            val hasLastWeek =
                localDate[spannedWeekNum] == localDate.withDayOfMonth(localDate.lengthOfMonth())[spannedWeekNum]
            val monthlyNum = CalendarUtils.getWeekNumInMonth(localDate)
            binding.monthlyDate.text =
                getString(R.string.generic_string_in_parenthesis, getString(R.string.calendar_event_repeat_type_monthly_date, localDate.formatDate("d")))
            binding.monthlyWeek.text =
                getString(R.string.generic_string_in_parenthesis, getString(R.string.calendar_event_repeat_type_monthly_week, monthlyNum.toString(),
                    localDate.formatDate("EEEE")))
            // setMonthOptionsVisible and setYearOptionsVisible show the last-week rows only when
            // their text is non-empty, so skipping these assignments keeps those rows hidden,
            // provided the layout gives them no text.
            if (hasLastWeek) {
                binding.monthlyLast.text =
                    getString(R.string.generic_string_in_parenthesis, getString(R.string.calendar_event_repeat_type_monthly_last_week, localDate.formatDate("EEEE")))
            }
            binding.yearlyDate.text =
                getString(R.string.generic_string_in_parenthesis,
                    localDate.formatDate(getString(R.string.repeat_select_few_days_of_month_format)))
            binding.yearlyWeek.text = getString(
                R.string.generic_string_in_parenthesis,
                getString(
                    R.string.repeat_select_month_str2,
                    localDate.formatDate("M"), monthlyNum.toString(),
                    localDate.formatDate("EEEE")
                )
            )
            if (hasLastWeek) {
                binding.yearlyLast.text =
                    getString(
                        R.string.generic_string_in_parenthesis,
                        getString(
                            R.string.repeat_select_month_str,
                            localDate.formatDate("M"), localDate.formatDate("EEEE")
                        ),
                    )
            }
        }
        val repeatInfo = getRepeatInfoArg()
        // A saved rule of kind NONE is treated like no rule, and Daily is preselected.
        if (repeatInfo != null && repeatInfo.kind != RepeatRule.NONE) {
            this.binding?.let { binding ->
                when (repeatInfo.kind) {
                    RepeatRule.D -> {
                        binding.selectCustomRepeatDaysEdit.setText(repeatInfo.freq.toString())
                        highlightSelectedFreqField(binding.daily.id, binding.selectCustomRepeatDaysEdit)
                    }

                    RepeatRule.W -> {
                        binding.selectCustomRepeatWeeksEdit.setText(repeatInfo.freq.toString())
                        val weekKind = repeatInfo.kindValue
                        // The value holds one character per weekday in the Sunday-first order of
                        // getWeekdayViews, with "Y" marking a chosen day. For example, "NYNYNNN"
                        // selects Monday and Wednesday. With any other length, neither the panel
                        // nor the weekly type is selected.
                        if (weekKind.length == 7) {
                            setWeekPanelVisible(true)
                            var cnt = 0
                            getWeekdayViews().forEach {
                                it.isSelected = weekKind.elementAt(cnt).toString() == "Y"
                                cnt++
                            }

                            highlightSelectedFreqField(binding.weekly.id, binding.selectCustomRepeatWeeksEdit)
                        }
                    }

                    RepeatRule.MD, RepeatRule.MW -> {
                        binding.selectCustomRepeatMonthsEdit.setText(repeatInfo.freq.toString())
                        setMonthOptionsVisible(true)
                        // A value containing "/" restores a week-based option, and a leading "0"
                        // marks the last-week variant. A value without "/" restores the date
                        // option.
                        if (repeatInfo.kindValue?.contains("/") == true) {
                            if (repeatInfo.kindValue.startsWith("0")) {
                                binding.monthlyLast.isSelected = true
                            } else {
                                binding.monthlyWeek.isSelected = true
                            }
                        } else {
                            binding.monthlyDate.isSelected = true
                        }
                        highlightSelectedFreqField(binding.monthly.id, binding.selectCustomRepeatMonthsEdit)
                    }

                    RepeatRule.YD, RepeatRule.YW -> {
                        binding.selectCustomRepeatYearsEdit.setText(repeatInfo.freq.toString())
                        setYearOptionsVisible(true)
                        // A two-part value restores the date option. Otherwise the second part
                        // decides: "0" selects the last-week option, and anything else selects the
                        // week option.
                        val value = repeatInfo.kindValue.split("/")
                        if (value.size == 2) {
                            binding.yearlyDate.isSelected = true
                        } else {
                            if (value[1] == "0") {
                                binding.yearlyLast.isSelected = true
                            } else {
                                binding.yearlyWeek.isSelected = true
                            }
                        }
                        highlightSelectedFreqField(binding.yearly.id, binding.selectCustomRepeatYearsEdit)
                    }

                    else -> {}
                }
            }
        } else {
            // Pre-set the UI to "Daily"
            highlightSelectedFreqField(binding.daily.id, binding.selectCustomRepeatDaysEdit)
        }
        // selects the weekday of the given date
        if (repeatInfo == null || repeatInfo.kind != RepeatRule.W) {
            // With a Sunday start, dayOfWeek runs from 1 for Sunday to 7 for Saturday, so
            // subtracting 1 indexes the Sunday-first view list. A Wednesday gives 4, then index 3,
            // which selects the wednesday view. A restored weekly rule is skipped so its saved
            // days are not changed.
            getWeekdayViews()[localDate[WeekFields.of(DayOfWeek.SUNDAY, 1).dayOfWeek()] - 1].isSelected = true
        }
    }

    /**
     * Returns false when the sheet may close, after sending a null result. Returns true while a
     * dialog asks whether to discard edits that differ from the saved rule.
     */
    override fun isCancelBlocked(): Boolean {
        if (resetOnClose) {
            setResult(null)
            return false
        }
        // Will bring up a dialog if it diverges from intended Repeat setting changes.
        val viewKind = getSelectedKind()
        val viewFreq = getFrequency(viewKind)
        val repeatInfo = getRepeatInfoArg()
        // && binds tighter than ||, so a missing saved rule always counts as unchanged. Otherwise
        // the kind must match (or the saved kind must be NONE), and the summary string and the
        // frequency must both be equal.
        if (repeatInfo == null || (repeatInfo.kind == viewKind || repeatInfo.kind == RepeatRule.NONE)
            && (repeatInfo.kindValue == buildRepeatSummary(viewKind))
            && (repeatInfo.freq == viewFreq)
        ) {
            setResult(null)
            return false
        }
        // Without a context no dialog can be built, so the sheet closes without sending a result.
        val context = context ?: return false
        AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
            .setTitle(getString(R.string.repeat_title_show_dialog))
            .setItems(R.array.repeat_dialog_list) { _, i ->
                when(i) {
                    // Index 0 sends a null result and dismisses the sheet. Index 1 only closes the
                    // dialog and leaves the sheet open with its edits.
                    0 -> {
                        setResult(null)
                    }
                    1 -> return@setItems
                }
            }
            .setCancelable(true)
            .show()
        return true
    }

    /**
     * Returns null when there are no arguments or the "localDate" entry is missing or not a
     * LocalDate.
     */
    fun getLocalDateArg(): LocalDate? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("localDate", LocalDate::class.java)
        } else {
            args.getSerializable("localDate") as? LocalDate
        }
    }

    fun getRepeatInfoArg(): ScheduleRepeat? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("repeatInfo", ScheduleRepeat::class.java)
        } else {
            args.getParcelable<Parcelable>("repeatInfo") as? ScheduleRepeat
        }
    }

    /**
     * The Sunday-first order is relied on by the restore loop, the preselection index in
     * onViewCreated and the weekly summary in buildRepeatSummary.
     */
    fun getWeekdayViews(): List<View> = binding?.let {
        arrayOf(
            it.sunday,
            it.monday,
            it.tuesday,
            it.wednesday,
            it.thursday,
            it.friday,
            it.saturday
        ).toList()
    } ?: emptyList()

    /**
     * getSelectedKind takes the first selected view in this order. highlightSelectedFreqField
     * keeps at most one of them selected.
     */
    fun getRepeatTypeViews(): List<View> = binding?.let {
        arrayOf(
            it.daily,
            it.weekly,
            it.monthly,
            it.yearly
        ).toList()
    } ?: emptyList()

    /**
     * Reads the edit field that belongs to the kind. Text "3" gives 3, while empty or non-numeric
     * text throws NumberFormatException and gives 1. A NONE kind or a missing binding also gives
     * 1.
     */
    fun getFrequency(repeatKind: RepeatRule): Int {
        val binding = binding ?: return 1
        return try {
            when (repeatKind) {
                RepeatRule.D -> binding.selectCustomRepeatDaysEdit.text
                RepeatRule.W -> binding.selectCustomRepeatWeeksEdit.text
                RepeatRule.MD, RepeatRule.MW -> binding.selectCustomRepeatMonthsEdit.text
                RepeatRule.YD, RepeatRule.YW -> binding.selectCustomRepeatYearsEdit.text
                else -> "1"
            }.toString().toInt()
        } catch (e: NumberFormatException) {
            1
        }
    }


    /**
     *** Setup listeners and bindings ***
     */
    override fun onViewReady() {
        val binding = this.binding ?: return

        binding.title.secondaryButton.setOnClickListener {
            confirmSelection()
        }

        binding.dailyLayout.setOnClickListener {
            selectOption(it.id, true)
        }
        // Focusing the field clears it so typing replaces the old number, and marks Daily as
        // chosen. Losing focus with an empty field refills "1", so the field never stays blank.
        // The weeks, months and years fields repeat this pattern.
        binding.selectCustomRepeatDaysEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.selectCustomRepeatDaysEdit.setText("")
                highlightSelectedFreqField(binding.daily.id, binding.selectCustomRepeatDaysEdit)
            } else {
                // reset to default / make sure its not empty
                if (TextUtils.isEmpty(binding.selectCustomRepeatDaysEdit.text)) {
                    binding.selectCustomRepeatDaysEdit.setText("1")
                }
            }
        }

        binding.weeklyLayout.setOnClickListener {
            selectOption(it.id)
        }
        binding.selectCustomRepeatWeeksEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.selectCustomRepeatWeeksEdit.setText("")
                highlightSelectedFreqField(binding.weekly.id, binding.selectCustomRepeatWeeksEdit)
            } else {
                // reset to default / make sure its not empty
                if (TextUtils.isEmpty(binding.selectCustomRepeatWeeksEdit.text)) {
                    binding.selectCustomRepeatWeeksEdit.setText("1")
                }
            }
        }
        // Each weekday toggles on its own, so any number of days, including none, can be selected.
        getWeekdayViews().forEach { view ->
            view.setOnClickListener {
                it.isSelected = !it.isSelected
            }
        }

        binding.monthlyLayout.setOnClickListener {
            // Switching to Monthly preselects the date option, because its id is passed as the
            // option to select.
            selectOption(it.id, defaultDayOfWeek = binding.monthlyDate.id)
        }
        binding.selectCustomRepeatMonthsEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.selectCustomRepeatMonthsEdit.setText("")
                highlightSelectedFreqField(binding.monthly.id, binding.selectCustomRepeatMonthsEdit)
            } else {
                // reset to default / make sure its not empty
                if (TextUtils.isEmpty(binding.selectCustomRepeatMonthsEdit.text)) {
                    binding.selectCustomRepeatMonthsEdit.setText("1")
                }
            }

        }
        // Re-running setMonthOptionsVisible with the clicked id makes the clicked option the only
        // selected one, which works like a radio group.
        binding.monthlyDate.setOnClickListener {
            setMonthOptionsVisible(true, it.id)
        }
        binding.monthlyWeek.setOnClickListener {
            setMonthOptionsVisible(true, it.id)
        }
        binding.monthlyLast.setOnClickListener {
            setMonthOptionsVisible(true, it.id)
        }

        // Switching to Yearly preselects the date option, as the monthly row does.
        binding.yearlyLayout.setOnClickListener { view ->
            selectOption(
                view.id, isUserSelection =  true,
                defaultDayOfWeek = binding.yearlyDate.id)
        }
        binding.selectCustomRepeatYearsEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.selectCustomRepeatYearsEdit.setText("")
                highlightSelectedFreqField(binding.yearly.id, binding.selectCustomRepeatYearsEdit)
            } else {
                // reset to default / make sure its not empty
                if (TextUtils.isEmpty(binding.selectCustomRepeatYearsEdit.text)) {
                    binding.selectCustomRepeatYearsEdit.setText("1")
                }
            }

        }
        binding.yearlyDate.setOnClickListener {
            setYearOptionsVisible(true, it.id)
        }
        binding.yearlyWeek.setOnClickListener {
            setYearOptionsVisible(true, it.id)
        }
        binding.yearlyLast.setOnClickListener {
            setYearOptionsVisible(true, it.id)
        }

    }

    /**
     * Acts only when the dialog's focused view is an EditText. The two-argument call resolves to
     * the imported hideKeyboard, not to this method. Clearing focus fires that field's focus
     * listener, which refills an empty field with "1".
     */
    fun hideKeyboard() {
        val editText = dialog?.currentFocus as? EditText ?: return
        (activity as? MainActivity)?.let {
            hideKeyboard(it, editText)
        }
        editText.clearFocus()
    }

    /**
     * Keeps the saved rule's id and endDate, and uses 10 for range when there is no saved rule or
     * its range is null. Kind, frequency and summary come from the current view state.
     */
    fun confirmSelection() {
        val setRepeatInfo = getRepeatInfoArg()
        val kind = getSelectedKind()
        val newInfo = ScheduleRepeat(setRepeatInfo?.id, setRepeatInfo?.endDate,
            kind, getFrequency(kind), setRepeatInfo?.range ?: 10, kindValue = buildRepeatSummary(kind))
        setResult(newInfo)
    }

    /**
     * Every way of closing goes through here: the chosen rule, or null for no change, is sent as
     * the result under the class name before the sheet is dismissed.
     */
    fun setResult(scheduleRepeat: ScheduleRepeat?) {
        // The result key is the class's simple name, and the rule goes under "repeatInfo", the
        // same key used for the argument. A null rule is sent as a null entry.
        FragmentActions.setResult(this, CustomRepeatBottomSheet::class.java.simpleName,
            bundleOf(
                "repeatInfo" to scheduleRepeat
            ))
        dismiss()
    }

    /**
     * Also used to collapse the weekday panel when another type is chosen.
     */
    fun setWeekPanelVisible(isVisible: Boolean) {
        val binding = binding ?: return
        if (isVisible) {
            binding.weekFreq.setBackgroundResource(R.drawable.bg_stroke_top_gray)
        } else {
            binding.weekFreq.background = null
        }
        binding.weekDays.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Selects the repeat type whose row was clicked and opens its options,
     * collapsing the options of the other types.
     * @param isUserSelection hides the keyboard first if set true.
     * @param defaultDayOfWeek id of the monthly or yearly option view to select.
     */
    @JvmOverloads
    fun selectOption(viewId: Int, isUserSelection: Boolean = true, defaultDayOfWeek: Int = DEFAULT_INDEX) {
        // A tap on a type that is already selected returns early, so the current option choice and
        // panels stay as they are.
        val binding = binding ?: return
        if (isUserSelection) {
            hideKeyboard()
        }
        if (viewId == binding.dailyLayout.id) {
            if (binding.daily.isSelected) {
                return
            }
            highlightSelectedFreqField(binding.daily.id, binding.selectCustomRepeatDaysEdit)
        } else if (viewId == binding.weeklyLayout.id) {
            if (binding.weekly.isSelected) {
                return
            }
            highlightSelectedFreqField(binding.weekly.id, binding.selectCustomRepeatWeeksEdit)
            setWeekPanelVisible(true)
        } else if (viewId == binding.monthlyLayout.id) {
            if (binding.monthly.isSelected) {
                return
            }
            highlightSelectedFreqField(binding.monthly.id, binding.selectCustomRepeatMonthsEdit)
            setMonthOptionsVisible(true, defaultDayOfWeek)
        } else if (viewId == binding.yearlyLayout.id) {
            if (binding.yearly.isSelected) {
                return
            }
            highlightSelectedFreqField(binding.yearly.id, binding.selectCustomRepeatYearsEdit)
            setYearOptionsVisible(true, defaultDayOfWeek)
        }
        // These calls run with the default id, which also deselects every option of the collapsed
        // types. For example, going from Monthly to Weekly clears the monthly option, and coming
        // back restarts from defaultDayOfWeek.
        if (viewId != binding.weeklyLayout.id) {
            setWeekPanelVisible(false)
        }
        if (viewId != binding.monthlyLayout.id) {
            setMonthOptionsVisible(false)
        }
        if (viewId != binding.yearlyLayout.id) {
            setYearOptionsVisible(false)
        }
    }


    /**
     * Set month options on view.
     * The last-week option is only shown when it has a text.
     * @param isVisible shows monthly info if set true, hides option otherwise.
     * @param defaultDayOfWeek id of the option view to select.
     */
    fun setMonthOptionsVisible(isVisible: Boolean = true, defaultDayOfWeek: Int = DEFAULT_INDEX) {
        val binding = binding ?: return
        // Hides the keyboard on every call, including the collapse calls from selectOption.
        hideKeyboard()
        if (isVisible) {
            binding.monthFreq.setBackgroundResource(R.drawable.bg_stroke_top_gray)
        } else {
            binding.monthFreq.background = null
        }

        binding.monthlyDate.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Each option is selected only when its id matches, so at most one monthly option ends up
        // selected.
        binding.monthlyDate.isSelected = binding.monthlyDate.id == defaultDayOfWeek

        binding.monthlyWeek.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.monthlyWeek.isSelected = binding.monthlyWeek.id == defaultDayOfWeek
        binding.monthlyLast.visibility = if (isVisible && binding.monthlyLast.text.length > 0) View.VISIBLE else View.GONE
        binding.monthlyLast.isSelected = binding.monthlyLast.id == defaultDayOfWeek
    }


    /**
     * Set year options on view.
     * The last-week option is only shown when it has a text.
     * @param isVisible shows yearly info if set true, hides option otherwise.
     * @param defaultFreqSelection id of the option view to select.
     */
    fun setYearOptionsVisible(isVisible: Boolean = true, defaultFreqSelection: Int = DEFAULT_INDEX) {
        val binding = binding ?: return
        // Same flow as setMonthOptionsVisible, applied to the yearly rows.
        hideKeyboard()
        if (isVisible) {
            binding.yearFreq.setBackgroundResource(R.drawable.bg_stroke_top_gray)
        } else {
            binding.yearFreq.background = null
        }

        binding.yearlyDate.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.yearlyDate.isSelected = binding.yearlyDate.id == defaultFreqSelection

        binding.yearlyWeek.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.yearlyWeek.isSelected = binding.yearlyWeek.id == defaultFreqSelection
        binding.yearlyLast.visibility = if (isVisible && binding.yearlyLast.text.length > 0) View.VISIBLE else View.GONE
        binding.yearlyLast.isSelected = binding.yearlyLast.id == defaultFreqSelection
    }

    /**
     *** Helper functions ***
     */
    fun buildRepeatSummary(kind: RepeatRule): String {
        // Returns an empty string when the binding or the date argument is missing, so it cannot
        // match a real saved value.
        val binding = binding ?: return ""
        val localDate = getLocalDateArg() ?: return ""

        return when (kind) {
            // One Utils.toYesNo character per weekday in Sunday-first order. This matches the "Y"
            // check the restore code applies to a seven-character value.
            RepeatRule.W ->
                getWeekdayViews().fold(StringBuilder(), { sb, v ->
                    sb.append(Utils.toYesNo(v.isSelected))
                }).toString()
            else ->
                kind.formatKey(localDate, binding.monthlyLast.isSelected || binding.yearlyLast.isSelected)
        }
    }

    /**
     * Monthly maps to MD only when the date option is selected. The week option, the last-week
     * option or no option all give MW, and yearly works the same way. No selected type, or a
     * missing binding, gives NONE.
     */
    fun getSelectedKind(): RepeatRule = binding?.let { binding ->
        getRepeatTypeViews().firstOrNull { it.isSelected }?.let {
            when (it.id) {
                binding.daily.id -> RepeatRule.D
                binding.weekly.id -> RepeatRule.W
                binding.monthly.id -> {
                    if (binding.monthlyDate.isSelected) RepeatRule.MD
                    else RepeatRule.MW
                }
                binding.yearly.id -> if (binding.yearlyDate.isSelected) RepeatRule.YD
                else RepeatRule.YW
                else -> RepeatRule.NONE
            }
        }
    } ?: RepeatRule.NONE
    /**
     * Given the [viewId] relates to View pertaining to a [RepeatRule],
     * and [editText] being that corresponding frequency field,
     * set the details accordingly.
     */
    fun highlightSelectedFreqField(viewId: Int, editText: EditText) {
        // Exactly the type view whose id matches stays selected. The edit field passed in gets the
        // code_review_normal background and the other three get code_review_err. Backgrounds are
        // skipped when there is no context.
        getRepeatTypeViews().forEach { it.isSelected = it.id == viewId }
        binding?.let {
            listOf(it.selectCustomRepeatDaysEdit, it.selectCustomRepeatWeeksEdit, it.selectCustomRepeatMonthsEdit, it.selectCustomRepeatYearsEdit)
        }.orEmpty().forEach { et ->
            val context = context ?: return@forEach
            et.background =
                DrawableLoader.getDrawable(context, if (et == editText) R.drawable.code_review_normal else R.drawable.code_review_err
                )
        }
    }

}
