/*
 * Publishes a fetched list as the register view model's work places.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel

class UpdatePlacesAction(private val model: WorkFromHomePlaceRegisterViewModel) : (List<Any>) -> Unit {
    override fun invoke(places: List<Any>) {
        // Elements that are not ResponseWorkPlace are dropped, so three places and one other item
        // give a list of three.
        model.workPlaces.value = places.filterIsInstance<ResponseWorkPlace>()
    }
}
