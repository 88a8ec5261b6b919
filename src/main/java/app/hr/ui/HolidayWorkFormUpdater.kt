/*
 * Callback that posts each received work request form to the view model's mutableForm; postValue
 * lets it run off the main thread, and observers may see only the latest of several quick posts.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel

internal class HolidayWorkFormUpdater(private val model: HolidayWorkRequestViewModel) :
    Function1<ResponseWorkRequestForm, Unit> {
    override fun invoke(form: ResponseWorkRequestForm) {
        model.mutableForm.postValue(form)
    }
}
