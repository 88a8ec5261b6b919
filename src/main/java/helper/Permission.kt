/*
 * Checks the permission, then either asks the system or opens the app's settings page. Both of
 * those branches return false, so the caller learns the outcome later, from the permission result
 * or on return from settings.
 */
package helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * True when [permission] is already granted. Otherwise the system asks for it, and the answer
 * comes to the activity's onRequestPermissionsResult under [requestCode]; when [showMessage] is set
 * and the user refused before, the app's settings page opens instead and [onSettingsOpened] runs,
 * so the caller can try again when the user comes back.
 */
fun requestPermission(
    activity: Activity,
    permission: String,
    requestCode: Int,
    showMessage: Boolean = true,
    onSettingsOpened: () -> Unit = {}
): Boolean {
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
    // The rationale test is true after an earlier refusal; with showMessage false, the system
    // request is made again instead.
    if (showMessage && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        // The package: URI names this app, so the settings page opens on its own details.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
        onSettingsOpened()
    } else {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
    return false
}
