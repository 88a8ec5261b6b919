/*
 * Passes the picked index to the holiday work fragment's view model as the selected rule and
 * ignores the text argument.
 */
package app.hr.ui

class ItemIndexAction(
	private val owner: HolidayWorkRequestFragment
) : (Int, String) -> Unit {
	override fun invoke(value1: Int, value2: String) {
		owner.viewModel.selectRule(value1)
	}
}
