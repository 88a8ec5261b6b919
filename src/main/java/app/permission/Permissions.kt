/*
 * Already granted permissions are dropped first; when none are left the function returns at once
 * and callback never runs.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for [permissions] that are not granted yet; the answer comes to the activity's
 * onRequestPermissionsResult under [requestCode]. When [withRationale] is set and the user refused
 * before, the app's settings page opens instead and [callback] runs.
 */
fun Activity.requestPermissionsWithRationale(
    permissions: Array<String>,
    requestCode: Int,
    withRationale: Boolean = true,
    callback: (() -> Unit)? = null
) {
    val missing = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isEmpty()) return
    // Rationale is offered after an earlier refusal, so the system dialog is skipped for the
    // settings page. callback runs right after that page starts, not when the user comes back.
    if (withRationale && missing.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        callback?.invoke()
    } else {
        // Only the missing permissions are requested; callback is not run on this path.
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
    }
}
