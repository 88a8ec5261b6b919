/*
 * Runs a holiday-work request form in a bottom sheet. The view model supplies the rules and the
 * date, and this fragment shows or hides the manual time fields, checks picker results and submits
 * the request. Picking a date resets the rule selection, and picking a rule fills the start and
 * end times. After a time pick, the end is kept later than the start and the work total is
 * recalculated. A submit needs a rule, both times and approval lines; it shows a progress dialog
 * and, on success, returns the date as a result before dismissing.
 */
package app.hr.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.approval.ActionClickListener
import app.pickers.DateTimePickerDialog
import app.pickers.TimePickerDialogFragment
import app.util.AppUtils
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel
import java.util.Calendar
import java.util.Date

class HolidayWorkRequestFragment : HiltWorkRequestWriteBaseFragment<ViewBinding, HolidayWorkRequestViewModel>() {

    override val viewModel: HolidayWorkRequestViewModel by viewModels()

    override fun initViews() {
        super.initViews()

        viewModel.plan.observe(viewLifecycleOwner) {

        }

        viewModel.selectedRuleData.observe(viewLifecycleOwner) {
            (binding as FragmentWorkRequestWriteBinding).apply {
                // Only the rule with id "-999999" shows the time and content layouts. Any other
                // rule hides them, and the submit then sends 00:00 times.
                if (viewModel.selectedRuleData.value?.id == "-999999") {
                    timeLayout.visibility = View.VISIBLE
                    (contentHolder as ViewWorkRequestBinding).contentLayout.visibility =
                        View.VISIBLE
                } else {
                    timeLayout.visibility = View.GONE
                    (contentHolder as ViewWorkRequestBinding).contentLayout.visibility = View.GONE
                }
                // The picked rule is named in its picker, and its times fill the time fields, which
                // a fixed rule hides but the submit still requires.
                subBinding.ruleView.text = it?.getShowingName(requireContext(), ClientDateTimeConverter(this@HolidayWorkRequestFragment))
                it?.rule?.let { r -> subBinding.workStartTime.text = formatTime(r.startAt); subBinding.workEndTime.text = formatTime(r.endAt) }
            }
        }
    }

    val subBinding get() = contentHolder as ViewWorkRequestBinding

    override fun createContentHolder(): ViewBinding = ViewWorkRequestBinding.inflate(layoutInflater, null, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentWorkRequestWriteBinding).apply {

            header.title.setText(R.string.work_submit_request)
        }

        (contentHolder as ViewWorkRequestBinding).apply {
            footerLayout.visibility = View.VISIBLE
        }

        viewModel.getHolidayWorkRule()

    }

    override fun onRightButtonClick() {
        super.onRightButtonClick()
        val subBinding = (contentHolder as ViewWorkRequestBinding)

        // type is 1 when the content layout is visible, else 0. It decides whether the entered
        // times or "00:00" are sent.
        val type = if (subBinding.contentLayout.visibility == View.VISIBLE) 1 else 0

        if (viewModel.selectedRuleData.value == null) {
            activity?.showSnackbar(R.string.work_type_selection_please)
            return
        }

        // Returns silently, with no snackbar, when either time field is empty.
        if (subBinding.workStartTime.text.isEmpty() || subBinding.workEndTime.text.isEmpty() ) {
            return
        }

        // With the layouts hidden, a no-choice rule is rejected with its own message.
        if( type == 0 && viewModel.selectedRuleData.value?.isNoChoice() == true) {
            activity?.showSnackbar(R.string.work_rule_not_selected)
            return
        }

        // The title is filled from the logged-in user's name and the formatted date, or an empty
        // string when no date is set.
        val accountTitle = getString(R.string.holiday_request_account_title,
            OfficeApp.loginUserData.userName,
            viewModel.date.value?.let { AppUtils.formatDate(it, getString(R.string.date_format_year_month_day), false) } ?: "")

        // A null result aborts before the progress dialog appears, so nothing needs dismissing.
        val lines = collectApprovalLines() ?: return

        DialogHolder.showProgressDialog(context)

        // onUrlLoaded gets a message: non-null means failure and is shown as a snackbar, while
        // null means success.
        viewModel.writeRequestHoliday(
            comment = subBinding.inputText.text.toString(),
            startTime = if( type != 0) subBinding.workStartTime.text.toString() else "00:00",
            endTime = if( type != 0) subBinding.workEndTime.text.toString() else "00:00",
            approvalLine = lines,
            accountTitle = accountTitle,
            onUrlLoaded = {
                it?.let { message ->
                    DialogHolder.dismissProgressDialog()
                    activity?.showSnackbar(message)
                } ?: run {
                    activity?.showSnackbar(R.string.approval_request_submitted)
                    viewModel.date.value?.let { d -> setResultDates(AppUtils.formatDate(d, "yyyy-MM-dd", false)) } // 완료되면 상태값은 반환한다.
                    DialogHolder.dismissProgressDialog()
                    dismissBottomSheet()
                }
            }
        )
    }

    /**
     * The picked date, if any, is pushed to the view model before the office's data is loaded.
     */
    override fun onOrganizationSelected(id: Long) {
        getSelectedDate()?.let { viewModel.setDate(it) }

        viewModel.loadByOfficeId(id)
    }

    /**
     * Shows the new date, re-enables the start time and calls selectRule(-1) on every date change.
     */
    override fun onDateChanged(date: Date) {
        (contentHolder as ViewWorkRequestBinding).apply {
            noteText.text = AppUtils.formatDate(date, getString(R.string.date_format_year_month_day_e), false)
            workStartTime.isEnabled = true
        }
        viewModel.selectRule(-1)
    }

    /**
     * Hidden time fields pass null for both bounds, so the calculation does not use the displayed
     * times.
     */
    fun refreshView() {
        val subBinding = (contentHolder as ViewWorkRequestBinding)

        val type = if (subBinding.contentLayout.visibility == View.VISIBLE) 1 else 0

        val fromTime =
            if ( type != 0) {
                subBinding.workStartTime.text.toString()
            } else null

        val toTime =
            if ( type != 0) {
                subBinding.workEndTime.text.toString()
            } else null

        viewModel.calculateWork(

            from = fromTime,
            to = toTime
        )
    }

    override fun initObservers() {
        super.initObservers()

        (contentHolder as ViewWorkRequestBinding).apply {
            noteText.setOnClickListener { showDatePicker() }
            workStartTime.setOnClickListener { showDatePicker() }
            titleText.setOnClickListener { showDatePicker() }
            ruleView.setOnClickListener(ActionClickListener(this@HolidayWorkRequestFragment, 5))
            // This replaces the date-picker listener set above: a view keeps one click listener,
            // so the start time opens the time picker.
            workStartTime.setOnClickListener {
                showTimePicker(workStartTime)
            }
            workEndTime.setOnClickListener {
                showTimePicker(workEndTime)
            }
        }
    }

    override fun onFragmentStart() {
        super.onFragmentStart()

        // Results are keyed by the picker classes' simple names.
        setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle ->
            val calendar = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("calendar", Calendar::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("calendar") as? Calendar
            }
            calendar?.let { viewModel.setDate(it.time) }
        }

        setFragmentResultListener(TimePickerDialogFragment::class.java.simpleName) { _, bundle ->
            val name = bundle.getString("time")
            if (name != null) {
                // "time" names which field was picked. A missing "value" ends the handler early,
                // and a non-numeric one throws from toInt.
                val value = bundle.getString("value")?.toInt() ?: return@setFragmentResultListener
                setTimeText(name, value)

                // 종료 시간이 시작 시간보다 빠르거나 같으면 시작 시간 + 1시간으로 맞춘다
                val startValue = viewModel.lookupValue((contentHolder as ViewWorkRequestBinding).workStartTime.text.toString())
                val endValue = viewModel.lookupValue((contentHolder as ViewWorkRequestBinding).workEndTime.text.toString())
                // If lookupValue returns null for either text, the end-time adjustment is skipped.
                // Example: start 09:30 and end 09:00 give an end of 10:30.
                if (startValue != null && endValue != null) {
                    val start = startValue.split(":").map { it.toInt() }
                    val end = endValue.split(":").map { it.toInt() }
                    if (end[0] < start[0] || (end[0] == start[0] && end[1] <= start[1])) {
                        (contentHolder as ViewWorkRequestBinding).workEndTime.text =
                            formatTime("${start[0] + 1}:${String.format("%02d", start[1])}")
                    }
                }

                (contentHolder as ViewWorkRequestBinding).workStartTime.text.toString().let { startTime ->
                    (contentHolder as ViewWorkRequestBinding).workEndTime.text.toString().let { endTime ->
                        val validFormatted = validateTimeRange(startTime, endTime)
                        // The range text is written only when validateTimeRange returns a non-null
                        // result.
                        if (validFormatted != null) {
                            (contentHolder as ViewWorkRequestBinding).valueText.setText(validFormatted)
                        }
                    }
                }

                // The total is recalculated from both displayed times after every time pick.
                viewModel.calculateWork(
                    from = (contentHolder as ViewWorkRequestBinding).workStartTime.text.toString(),
                    to = (contentHolder as ViewWorkRequestBinding).workEndTime.text.toString()
                )
            }
        }
    }
}
