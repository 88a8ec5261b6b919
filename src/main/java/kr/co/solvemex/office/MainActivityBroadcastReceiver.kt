/*
 * Handles three app-specific broadcast actions for the activity it was built with. A message
 * broadcast refreshes the unread count and, when the matching alarm menu is current and its
 * fragment is found, reloads that list from the first page. Session expiry clears notifications
 * and user data, then forces a one-button dialog that leads to login. A snackbar broadcast shows
 * the message it carries. The first two actions act only when the activity is MainActivity.
 */
package kr.co.solvemex.office

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ChoiceDialog
import javax.inject.Inject
import kr.co.solvemex.office.ui.alarm.AlarmListViewModel
import kr.co.solvemex.office.ui.login.LoginActivity
import app.repository.AuthRepository
import office.types.AppModule
import office.types.MenuItem
import app.util3.cancelAllNotifications
import app.util3.showSnackbar

@AndroidEntryPoint
class MainActivityBroadcastReceiver(private val activity: Activity? = null) : Hilt_MainActivityBroadcastReceiver() {

	@Inject
	lateinit var authRepository: AuthRepository

	override fun onReceive(context: Context, intent: Intent?) {
		super.onReceive(context, intent)
		// A receiver built without an activity ignores every broadcast.
		activity ?: return
		when (intent?.action) {
			"kr.co.solvemex.office.ON_MESSAGE_RECEIVED" -> {
				if (activity !is MainActivity) return
				val service = intent?.getStringExtra("ON_MESSAGE_RECEIVED_service") ?: return
				// The mail service value maps to MailAlarm; any other service value maps to
				// TotalAlarm.
				val menu = if (service == AppModule.Mail.value) MenuItem.MailAlarm else MenuItem.TotalAlarm
				activity.viewModel.requestNewCount()

				if (activity.viewModel.currentMenu == menu) {
					val fragmentTag = when (menu) {
						MenuItem.MailAlarm -> "EmptyAlarmFragment"
						else -> "EmptyAlarmDetailFragment"
					}
					// The alarm list is open under the menu's tag; its view model is reached
					// through the fragment's store.
					val fragment = activity.findFragment(fragmentTag)
					if (fragment != null) {
						val viewModel = ViewModelProvider(fragment)[AlarmListViewModel::class.java]
						// Reloads as many rows as are shown now: with 35 alarms loaded it asks for
						// 35, and with an empty or null list it asks for 20.
						val size = viewModel.alarms.value?.size?.takeIf { it > 0 } ?: 20
						// Resetting the offset makes the load start again from the first page
						// instead of continuing after the current rows.
						viewModel.pageOffset = 0
						viewModel.loadAlarms(fragment.arguments?.getString("type").orEmpty(), size)
					}
				}
			}
			"kr.co.solvemex.office.SESSION_EXPIRE" -> {
				if (activity !is MainActivity) return
				activity.application.applicationContext.cancelAllNotifications()
				authRepository.clearUserData()
				val message = activity.getString(R.string.message_session_expire)
				// With one button and no cancel, the only way on is to log in again; finishing
				// removes MainActivity from the back stack.
				ChoiceDialog(activity, message = message, buttonCount = 1, cancelable = false) {
					val intent = Intent(activity, LoginActivity::class.java)
					activity.startActivity(intent)
					activity.finish()
				}.show()
			}
			"kr.co.solvemex.office.SHOW_SNACK_BAR" -> {
				activity.showSnackbar(intent?.getStringExtra("message") ?: "")
			}
		}
	}
}
