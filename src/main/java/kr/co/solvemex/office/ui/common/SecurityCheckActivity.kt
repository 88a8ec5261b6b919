/*
 * Subclasses override startApp for their start-up work; onPostCreate calls it only after
 * blockIfRooted returns false.
 */
package kr.co.solvemex.office.ui.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ChoiceDialog
import app.support.RootDetector
import kotlin.system.exitProcess
import kr.co.solvemex.office.R

/**
 * The first base of every screen: a rooted device gets a dialog that closes the app; any other
 * device goes on to [startApp] once the screen is created.
 */
open class SecurityCheckActivity : AppCompatActivity() {

    /** The screen's own start, run after the security check passed. */
    open fun startApp() {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A null state means a fresh start; a screen recreated from saved state neither repeats
        // the check nor calls startApp again.
        if (savedInstanceState == null && !blockIfRooted()) startApp()
    }

    // Shows a blocking dialog on rooted devices; confirming it terminates the app
    fun blockIfRooted(): Boolean {
        if (RootDetector.isRooted(this)) {
            val message = getString(R.string.message_rooting_device)
            // cancelable is false and there is one button, so the only way out of the dialog is
            // the button that ends the process.
            ChoiceDialog(
                context = this,
                message = message,
                buttonCount = 1,
                cancelable = false,
                onOkClick = { _: Int ->
                    finish()
                    exitProcess(0)
                }
            ).show()
            // true tells onPostCreate to skip startApp while the dialog shows.
            return true
        }
        return false
    }
}
