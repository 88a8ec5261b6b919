/*
 * Keeps at most one progress dialog in a global field, so one screen can show it and a later
 * callback can close it without holding the screen. showProgressDialog always dismisses the
 * previous dialog before making a new one, while setDialog replaces the field without dismissing.
 * sumOfTimes parses each text through Duration2 and adds them up; called with no times, reduce
 * throws.
 */
package coroutines.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import app.hr.Duration2

/**
 * The one app-wide progress dialog: a screen that starts a long request puts its dialog here, and
 * whichever callback ends the request dismisses it. It also adds up the "H:M:S" durations that the
 * work-time models carry as text.
 */
object DialogHolder {
    @JvmField
    var dialog: Dialog? = null

    @JvmStatic
    fun setDialog(newDialog: Dialog?) {
        dialog = newDialog
    }

    /** Dismisses the held dialog and forgets it. */
    @JvmStatic
    fun dismissProgressDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /** Replaces any held dialog with a new, non-cancelable spinner on a clear background. */
    @JvmStatic
    fun showProgressDialog(context: Context?) {
        dismissProgressDialog()
        // A null context leaves the holder empty.
        context ?: return
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    /** Sum of "H:M:S" durations, as "HH:mm:ss". */
    @JvmStatic
    fun sumOfTimes(vararg times: String): String =
        times.map { Duration2.parse(it) }.reduce { sum, time -> sum + time }.toString()
}
