package app.hr.ui

import app.hr.SubmitVacation

class SubmitVacationHandler2(
	private val fragment: VacationRequestFragment
) : Function1<SubmitVacation, Unit> {
	/**
	 * Delegates to the fragment's companion helper.
	 */
	override fun invoke(value: SubmitVacation) {
		VacationRequestFragment.showSaveFailure(fragment, value)
	}
}
