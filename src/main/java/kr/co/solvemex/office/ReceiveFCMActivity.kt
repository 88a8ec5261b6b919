package kr.co.solvemex.office

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kr.co.solvemex.office.ui.splash.SplashActivity

/**
 * Opened by a tap on an office alarm notification: hands the tapped alarm ("ResponseOfficeAlarm"
 * in the extras) on to MainActivity when signed in, or to the start screen otherwise, and closes.
 */
class ReceiveFCMActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = if (OfficeApp.prefs.accessToken.isEmpty()) SplashActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, target).apply {
            intent.extras?.let { putExtras(it) }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
        finish()
    }
}
