/*
 * Callback that records each received check-in flag in the view model's checkedIn field.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

internal class WorkCheckFlagSetter2(private val model: WorkCheckViewModel) : Function1<Boolean, Unit> {
    override fun invoke(isCheckIn: Boolean) {
        model.checkedIn = isCheckIn
    }
}
