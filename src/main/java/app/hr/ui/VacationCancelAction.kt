/*
 * When invoked, passes the captured vacation to the owning fragment's submitVacationRequest.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.RequestVacation

internal class VacationCancelAction(private val owner: VacationRequestFragment, private val vacation: RequestVacation) : (() -> Unit) {
    override fun invoke() {
        owner.submitVacationRequest(vacation)
    }
}
