/*
 * Handles the apply toggle on the work-change request screen. Checking it enables the check-in and
 * check-out time views and the header's first button, loads the form on first use, and loads the
 * records for workDate. Unchecking disables them, shows a snackbar and clears the reason.
 */
package app.hr.ui

import app.util3.TextUtils2.parseDate
import java.util.Date
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel
import app.util.AppUtils
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding

/**
 * 근무변경신청서 토글 버튼에 대한 액션을 수행
 */
class WorkRequestWriteToggle(
    private val fragment: ChangeWorkCheckRequestFragment,
    private val workDate: Date,
    private val workTimeMillis: Long
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val contentBinding = fragment.contentHolder as ViewChangeWorkCheckRequestBinding

        contentBinding.checkInTimeView.isEnabled = isChecked
        contentBinding.checkOutTimeView.isEnabled = isChecked

        val mainBinding = fragment.binding as FragmentWorkRequestWriteBinding
        mainBinding.header.buttonOne.isEnabled = isChecked

        if (isChecked) {
            // The form is requested only while the view model holds none, so checking the toggle
            // again does not reload it; the records below are reloaded on every check.
            if (fragment.viewModel.form.value == null) {
                fragment.viewModel.getForm(workDate, workTimeMillis, OfficeApp.loginUserData.userNo)
                // With no context, this return also skips loading the records below.
                val context = fragment.context ?: return
                fragment.viewModel.loadRequestForm(context)
            }
            // workDate is formatted as yyyy-MM-dd here and parsed back inside
            // loadUserWorkDataDetail; if that parse fails, nothing is loaded.
            fragment.viewModel.loadUserWorkDataDetail(
                AppUtils.formatDate(
                    workDate,
                    "yyyy-MM-dd",
                    false
                )
            )
        } else {
            fragment.activity?.showSnackbar(R.string.uncheckWorkApplyAlertMessage)
            val writeContentBinding = fragment.contentHolder as ViewChangeWorkCheckRequestBinding
            // Unchecking discards any typed reason, so checking again starts with an empty field.
            writeContentBinding.reason.setText("")
        }
    }
}

/** The day's correction form (the records that come with it are left to [loadUserWorkDataDetail]). */
private fun ChangeWorkCheckRequestViewModel.getForm(workDate: Date, workTimeMillis: Long, userNo: String) =
    loadWorkData(workDate) { }

/** The work records of [day] ("yyyy-MM-dd") become the form's rows. */
private fun ChangeWorkCheckRequestViewModel.loadUserWorkDataDetail(day: String) {
    val date = day.parseDate("yyyy-MM-dd", false) ?: return
    // The rows are updated only when userNo has a value; otherwise the loaded data is dropped.
    loadWorkData(date) { updateWorkItems(userNo.value ?: return@loadWorkData, date, it) }
}
