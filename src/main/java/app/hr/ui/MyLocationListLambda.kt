/*
 * Result callback that pushes a fetched work-place list into the view model.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.MyLocationViewModel

/**
 * Publishes the registered work places, which the map shows as labels.
 */
class MyLocationListLambda(private val model: MyLocationViewModel) : (List<ResponseWorkPlace>) -> Unit {
    override fun invoke(workPlaces: List<ResponseWorkPlace>) {
        // Replaces the previous list wholesale, an empty one included.
        model.workPlaces.value = workPlaces
    }
}
