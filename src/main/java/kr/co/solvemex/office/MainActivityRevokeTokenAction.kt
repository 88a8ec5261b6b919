/*
 * Serves as the revoke callback: it starts SplashActivity and then finishes MainActivity, which
 * removes it from the back stack.
 */
package kr.co.solvemex.office

import android.content.Intent
import kr.co.solvemex.office.ui.splash.SplashActivity

class MainActivityRevokeTokenAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SplashActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
