package kr.co.solvemex.office

import app.hr.ui.OrganizationFragment
import app.hr.ui.PayListFragment
import app.hr.ui.WorkCheckFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm

/**
 * Awaits the HR service usage request, then swaps fragments on the main thread. A "pay" alarm
 * action opens the pay list. Otherwise a muted login user sees WorkCheckFragment and anyone else
 * sees OrganizationFragment.
 */
internal suspend fun CoroutineScope.requestWorkManagement(activity: MainActivity, alarm: ResponseOfficeAlarm?) {
	async {
		activity.viewModel.requestHrServiceUsage()
	}.await()
	withContext(Dispatchers.Main) {
		activity.replaceFragment(if (alarm?.meta?.action == "pay") PayListFragment()
		else if (OfficeApp.loginUserData.isMuted) WorkCheckFragment() else OrganizationFragment())
	}
}
