/*
 * Passes the received Int to showSnackbar while the fragment is attached, then always closes the
 * bottom sheet.
 */
package app.hr.ui

import app.util3.showSnackbar

class ResultMessageHandler(
	private val fragment: WorkFromHomePlaceRegisterFragment
) : Function1<Int, Unit> {
	override fun invoke(value: Int) {
		fragment.activity?.let {
			it.showSnackbar(value)
		}
		fragment.dismissBottomSheet()
	}
}
