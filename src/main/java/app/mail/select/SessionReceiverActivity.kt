/*
 * Activity base that receives the session expiry, snackbar and incoming-message broadcasts only
 * while resumed. onResume registers a fresh MainActivityBroadcastReceiver for the three actions,
 * and onPause unregisters it.
 */
package app.mail.select

import android.content.BroadcastReceiver
import android.content.IntentFilter
import app.util3.registerReceiverCompat
import kr.co.solvemex.office.MainActivityBroadcastReceiver
import kr.co.solvemex.office.ui.common.SecurityCheckActivity

open class SessionReceiverActivity : SecurityCheckActivity() {

    var sessionReceiver: BroadcastReceiver? = null

    override fun onPause() {
        super.onPause()
        // Skips unregistering when no receiver was ever created.
        val receiver = sessionReceiver ?: return
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is made on each resume, and the field keeps it for the matching onPause.
        sessionReceiver = MainActivityBroadcastReceiver(this@SessionReceiverActivity)
        val filter = IntentFilter().apply {
            addAction("kr.co.solvemex.office.SESSION_EXPIRE")
            addAction("kr.co.solvemex.office.SHOW_SNACK_BAR")
            addAction("kr.co.solvemex.office.ON_MESSAGE_RECEIVED")
        }
        registerReceiverCompat(sessionReceiver!!, filter)
    }
}
