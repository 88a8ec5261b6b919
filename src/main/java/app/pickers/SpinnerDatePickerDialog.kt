package app.pickers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.hr.ui.ClickHandler
import app.mail2.ActionClickHandler
import app.util3.getScreenSize
import app.util3.CalendarUtils
import app.widget.setDividerColorRes
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogSpinnerDatePickerBinding

/**
 * Three-wheel year/month/day picker bounded by minDate and maxDate; each bound and the initial
 * date default to today when absent.
 */
class SpinnerDatePickerDialog : DialogFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    @JvmField
    var binding : DialogSpinnerDatePickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_spinner_date_picker, container, false)
            .also { binding = DialogSpinnerDatePickerBinding.bind(it) }
    }

    override fun onDestroyView() {
        // Dropped here so the binding does not outlive the view.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Assumes the view still exists when state is saved.
        binding!!.run {
            // LocalDate.of throws if the three wheels ever form an invalid date, e.g. Feb 30.
            val selected = LocalDate.of(yearPicker.value, monthPicker.value, dayPicker.value)
            outState.putSerializable("KEY_SELECT_DATE", selected)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Falls back to 100 px when detached; the dialog then takes 90% of that width.
            val width = activity?.getScreenSize()?.width ?: 100
            setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val yearPicker = binding!!.yearPicker
        val monthPicker = binding!!.monthPicker
        val dayPicker = binding!!.dayPicker

        yearPicker.setDividerColorRes()
        monthPicker.setDividerColorRes()
        dayPicker.setDividerColorRes()

        val defaultSelectedDate = dateArgument("KEY_INIT_DATE")

        val selectedYear : Int = defaultSelectedDate.year
        val selectedMonth : Int = defaultSelectedDate.monthValue
        val selectedDay : Int = defaultSelectedDate.dayOfMonth

        val minDate = dateArgument("minDate")

        val maxDate = dateArgument("maxDate")

        //yearPicker
        yearPicker.run {
            minValue = minDate.year
            maxValue = maxDate.year
            // Year stops at the bounds instead of wrapping from max back to min.
            wrapSelectorWheel = false
            value = selectedYear
            applyUnitSuffix(this, getString(R.string.year))
        }
        //monthPicker
        updateMonthPicker(yearPicker.value, minDate, maxDate, monthPicker)
        monthPicker.value = selectedMonth
        //dayPicker
        updateDayPicker(yearPicker.value, monthPicker.value, minDate, maxDate, dayPicker)
        dayPicker.value = selectedDay

        //year change listener
        yearPicker.setOnValueChangedListener(MonthChangeListener(this, minDate,
            maxDate, monthPicker, dayPicker))
        //month change listener
        monthPicker.setOnValueChangedListener(YearChangeListener(this,
            yearPicker, minDate, maxDate, dayPicker))

        binding!!.cancelButton.setOnClickListener(ActionClickHandler(this, 6))

        //okBtn
        binding!!.okButton.setOnClickListener(ClickHandler(this, 3))
    }

    /**
     * The date argument [key]; today when it is missing. API 33 added the typed getSerializable;
     * older versions need the unchecked cast.
     */
    private fun dateArgument(key: String): LocalDate = Build.VERSION.SDK_INT.let {
        if (it >= 33) arguments?.getSerializable(key, LocalDate::class.java)
        else arguments?.getSerializable(key) as? LocalDate
    } ?: LocalDate.now()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restores the saved date after onViewCreated has set the ranges, so values are clamped to
        // the current bounds.
        savedInstanceState?.run {
            (if (Build.VERSION.SDK_INT >= 33) getSerializable("KEY_SELECT_DATE", LocalDate::class.java)
            else {
                this.getSerializable("KEY_SELECT_DATE") as? LocalDate
            })?.let { selected ->
                val minDate = dateArgument("minDate")
                val maxDate = dateArgument("maxDate")

                binding!!.let {
                    it.yearPicker.value = selected.year
                    updateMonthPicker(it.yearPicker.value, minDate, maxDate, it.monthPicker)
                    it.monthPicker.value = selected.monthValue
                    updateDayPicker(it.yearPicker.value, it.monthPicker.value, minDate, maxDate, it.dayPicker)
                    it.dayPicker.value = selected.dayOfMonth
                }
            }
        }

        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * 해당 년과 월에 따른 일수로 day NumberPicker 최대 값을 변경
     * @param selectedYear 선택한 년
     * @param selectedMonth 선택한 월
     * @param minDate 선택가능한 최소 년월
     * @param maxDate 선택가능한 최대 년월
     */
    fun updateDayPicker(selectedYear: Int, selectedMonth: Int, minDate: LocalDate, maxDate: LocalDate,
                        dayPicker : NumberPicker) {
        // lengthOfMonth handles leap years: 2024-02 gives 29, 2023-02 gives 28.
        val selectedYearMonth = YearMonth.of(selectedYear, selectedMonth)

        val minYearMonth = CalendarUtils.toYearMonth(minDate)
        val maxYearMonth = CalendarUtils.toYearMonth(maxDate)
        val lengthOfMonth = selectedYearMonth.lengthOfMonth()
        with(dayPicker) {
            // Cleared before changing the range, because NumberPicker rejects displayedValues
            // shorter than the new range.
            displayedValues = null
            // 최소 선택 가능 년월인 경우 선택 가능한 시작 일 목록의 최소값을 min date 의 일자로 적용
            minValue =
                if (selectedYearMonth == minYearMonth) minDate.dayOfMonth else 1
            // 최대 선택 가능 년월인 경우 선택 가능한 시작 일 목록의 최대값을 max date 의 일자로 적용
            maxValue =
                if (selectedYearMonth == maxYearMonth) maxDate.dayOfMonth else lengthOfMonth

            applyUnitSuffix(this, getString(R.string.dialog_day_sunday))
        }
    }

    /**
     * 최소/최대 선택 가능 년월과 선택한 년을 바탕으로 month NumberPicker의 최대/최소 값을 변경
     * @param selectedYear 선택한 년
     * @param minDate 선택가능한 최소 년월
     * @param maxDate 선택가능한 최대 년월
     */
    fun updateMonthPicker(selectedYear: Int, minDate: LocalDate, maxDate: LocalDate,
                          monthPicker : NumberPicker) {
        // Cleared first for the same reason as the day wheel.
        monthPicker.displayedValues = null
        // 현재 표시되는 년도가 최소 선택 가능 년도인 경우 선택 가능한 최소 월을 min date 의 월로 변경
        monthPicker.minValue = if (selectedYear == minDate.year) minDate.monthValue else 1
        // 현재 표시되는 년도가 최대 선택 가능 년도인 경우 선택 가능한 최대 월을 max date 의 월로 변경
        monthPicker.maxValue = if (selectedYear == maxDate.year) maxDate.monthValue else 12

        applyUnitSuffix(monthPicker, getString(R.string.month))
    }

    /**
     * Labels each value with a unit, e.g. min 3 and max 5 with suffix "월" gives "3월","4월","5월".
     * English keeps plain numbers.
     */
    fun applyUnitSuffix(numberPicker: NumberPicker, suffix: String) {
        val locale = Locale.getDefault()
        if (locale.language == Locale.ENGLISH.language) return

        // One label per value in minValue..maxValue inclusive, so this must run after the range is
        // set.
        val format = Array<String>(numberPicker.maxValue - numberPicker.minValue + 1) { "" }
        for (i in format.indices) {
            val value = (numberPicker.minValue + i).toString()
            format[i] = value + suffix
        }
        numberPicker.displayedValues = format
    }
}
