/*
 * Compares the installed version code with the server's minimum. When the build is too old, a
 * non-cancelable dialog blocks use, and its only button opens the store listing and finishes the
 * activity.
 */
package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.util3.getAppVersionCode
import app.util3.openStoreListing
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.application.ResponseAppVersion

/**
 * True when this build may still be used: its version code is at least the lowest one the server
 * accepts. Otherwise a dialog sends the user to the store and closes [activity].
 */
fun checkAppVersion(activity: Activity, response: ResponseAppVersion): Boolean {
    // A code that does not parse as a number counts as 0, below any positive minimum; for example,
    // 120 against a minimum of 118 passes and 117 fails.
    val versionCode = activity.getAppVersionCode().toLongOrNull() ?: 0L
    if (versionCode >= response.minAppVersion) return true
    AlertDialog.Builder(activity)
        .setTitle(R.string.version_info)
        .setMessage(response.version)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            openStoreListing(activity)
            activity.finish()
        }
        .show()
    return false
}
