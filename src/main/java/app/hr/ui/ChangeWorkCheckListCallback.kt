package app.hr.ui

import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

class ChangeWorkCheckListCallback(
    private val model:ChangeWorkCheckRequestViewModel
) : (List<*>)->Unit{
    override fun invoke(causes: List<*>) {
        // Passes the causes list to modifyReasons through i, unfiltered and unchanged.
        model.modifyReasons.postValue(causes)
    }

}
