/*
 * Looks up the chosen index in BaseWorkPlaceFragment.distanceOptions and resizes the host's
 * selection circle to that value as a float.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel

internal class WorkPlaceIndexHandler(private val holder: BaseWorkPlaceFragment<*>) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        holder.resizeSelectionCircle(BaseWorkPlaceFragment.distanceOptions[index].toFloat())
    }
}
