/*
 * Handles a loaded overtime request form by publishing it to the view model and then setting the
 * date this handler was created with.
 */
package app.hr.ui

import java.util.Date
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel

class OverWorkRequestResultHandler(
    private val viewModel: OverWorkRequestViewModel,
    private val date: Date
) : (ResponseWorkRequestForm) -> Unit {
    override fun invoke(form: ResponseWorkRequestForm) {
        viewModel.mutableForm.postValue(form)
        viewModel.setDate(date = date)
    }
}
