/*
 * Publishes a loaded change request form to the view model. It also asks for the list of modify
 * reasons when the form config marks the reason as modifiable; a null config or flag skips that
 * request.
 */
package app.hr.ui

import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

class ChangeWorkCheckResultHandler(private val viewModel: ChangeWorkCheckRequestViewModel) : (ResponseWorkRequestForm) -> Unit {
    override fun invoke(form: ResponseWorkRequestForm) {
        viewModel.mutableForm.postValue(form)
        if (form.hrFormConfig?.isReasonModifiable?.isYes() == true) {
            val repository = viewModel.workRequestRepository
            repository.requestWorkModifyReasonList(ChangeWorkCheckListCallback(viewModel)
            )
        }
    }
}
