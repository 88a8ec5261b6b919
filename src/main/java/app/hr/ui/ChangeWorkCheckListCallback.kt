/*
 * Passes the received list of modification reasons to the view model's modifyReasons, posted for
 * later delivery rather than set at once.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason

class ChangeWorkCheckListCallback(
    private val model:ChangeWorkCheckRequestViewModel
) : (List<*>)->Unit{
    override fun invoke(causes: List<*>) {
        // The cast checks only that the value is a list, so element types are not checked here.
        @Suppress("UNCHECKED_CAST")
        model.modifyReasons.postValue(causes as List<ResponseWorkModifyReason>)
    }

}
