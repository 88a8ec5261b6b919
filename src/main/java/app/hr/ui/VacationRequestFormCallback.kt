/*
 * Posts each received vacation request form to the view model's mutable form so that the form
 * reaches its observers.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

class VacationRequestFormCallback(
    private val model:VacationRequestViewModel
) : (ResponseWorkRequestForm)->Unit {
    override fun invoke(form: ResponseWorkRequestForm) {
        model.mutableForm.postValue(form)
    }

}
