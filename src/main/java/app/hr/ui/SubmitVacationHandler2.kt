/*
 * Hands each SubmitVacation it receives to the fragment's showSaveFailure.
 */
package app.hr.ui

import app.hr.SubmitVacation

class SubmitVacationHandler2(
	private val fragment: VacationRequestFragment
) : Function1<SubmitVacation, Unit> {
	/**
	 * Delegates to the fragment.
	 */
	override fun invoke(value: SubmitVacation) {
		fragment.showSaveFailure(value)
	}
}
