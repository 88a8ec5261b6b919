/*
 * Shows the remote-work-location snackbar. Then, if the host activity is a BaseActivity, it
 * replaces the screen with WorkFromHomeSettingFragment.
 */
package app.hr.ui

import app.mail.select.BaseActivity
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class RemoteWorkErrorHandler(
	private val fragment: WorkFromHomePlaceRegisterFragment
) : kotlin.Function0<Unit> {
	override fun invoke() {
		fragment.activity?.let {
			it.showSnackbar(fragment.getString(R.string.registered_remote_work_location))
		}
		(fragment.activity as? BaseActivity<*>)?.replaceFragment(WorkFromHomeSettingFragment())
	}
}
