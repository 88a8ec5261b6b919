/*
 * Runs the restart in the order start, finish, kill.
 */
package ui.setting

import android.content.Intent
import android.os.Process

/**
 * Restarts the app after a new screen style was saved, so the start applies it: the launcher
 * screen opens in a fresh task and this process ends.
 */
class ScreenStyleRunnable(private val owner: ScreenStyleFragment) : Runnable {
    override fun run() {
        // Nothing happens when the fragment is no longer attached to an activity.
        val activity = owner.activity ?: return
        // Without a launch intent no activity is started, but the app still finishes and its
        // process is killed.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
