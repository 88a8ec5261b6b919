/*
 * Stores the received list of workplaces in the view model's workPlaces, replacing what it held
 * before.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel

class WorkPlaceManagementListCallback(
    private val model: WorkPlaceManagementViewModel
) : (List<ResponseWorkPlace>) -> Unit {
    override fun invoke(places: List<ResponseWorkPlace>) {
        model.workPlaces.setValue(places)
    }

}
