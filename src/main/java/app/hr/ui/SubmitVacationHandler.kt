/*
 * Callback that hands a SubmitVacation result to the owning fragment's showSaveFailure.
 */
package app.hr.ui

import app.hr.SubmitVacation

class SubmitVacationHandler(
    private val owner: VacationRequestFragment
) : (SubmitVacation) -> Unit {

    override fun invoke(requestedSubmitVacation: SubmitVacation) {
        owner.showSaveFailure(requestedSubmitVacation)
    }
}
