/*
 * Runs only for a non-null value. It clears every notification of the activity, if there is one,
 * then pings the repository through a PayListRefresher that holds a RestartSplashAction.
 */
package app.hr.ui

import app.util3.cancelAllNotifications

class PayListLoadAction(
	private val fragment: PayListFragment
) : Function1<Int?, Unit> {
	override fun invoke(value: Int?) {
		value!!
		val activity = fragment.activity
		if (null != activity) {
			activity.cancelAllNotifications()
		}
		val viewModel = fragment.viewModel
		val handler = RestartSplashAction(fragment)
		val listener = PayListRefresher(viewModel, handler)
		viewModel.applicationRepository.ping(listener)
	}
}
