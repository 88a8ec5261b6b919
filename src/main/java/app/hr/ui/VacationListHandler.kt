/*
 * Stores the loaded vacation types on the view model, then calls onLoaded, so the callback always
 * sees the new list.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.VacationRequestViewModel
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType as VacationCode

class VacationListHandler(
    private val model: VacationRequestViewModel,
    private val onLoaded: () -> Unit
) : (List<VacationCode>) -> Unit {
    override fun invoke(codes: List<VacationCode>) {
        model.vacationTypes = codes
        onLoaded()
    }
}
