/*
 * Stores the received global work places in the view model and then hands the same list to the
 * wrapped callback.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel

class WorkPlaceListCallback(
    private val model:BaseWorkPlaceViewModel,
    private val callback:(List<ResponseGlobalWorkPlace>)->Unit
) : (List<ResponseGlobalWorkPlace>)->Unit{
    override fun invoke(list: List<ResponseGlobalWorkPlace>) {
        // The list is stored first, so the callback runs after the view model already holds it.
        model.globalWorkPlaces.setValue(list)
        callback.invoke(list)
    }

}
