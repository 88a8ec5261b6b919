/*
 * Relaunches the app at its splash screen and closes the current activity.
 */
package app.hr.ui

import android.content.Intent

/**
 * Starts the app again at the splash screen once the session is ended, so the user signs in anew.
 * The screen is named by its class name, as the main screen names the module screens.
 */
class RestartSplashAction(private val fragment: PayListFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing once the fragment is detached.
        val activity = fragment.activity ?: return
        activity.startActivity(Intent().setClassName(activity, "kr.co.solvemex.office.ui.splash.SplashActivity"))
        // Finishing keeps the old activity from being returned to with Back.
        activity.finish()
    }
}
