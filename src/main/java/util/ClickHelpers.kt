package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.util3.BottomSheetLauncher
import app.util3.hasCamera
import app.util3.requestStoragePermission

/*
 * Helpers the shared click listeners import from `util`, over those of app.util3.
 */

/** Lets the user pick files of [mimeType]: photos and videos from the media sheet, others through [launcher]. */
fun FragmentActivity.showFilePicker(mimeType: String = "*/*", requestCode: Int = 0, launcher: ActivityResultLauncher<Intent>? = null) =
    BottomSheetLauncher.show(this, null, mimeType, requestCode, launcher)

/** True when a download may be saved to storage; otherwise asks for the permission and returns false. */
fun Activity.hasPermission(): Boolean = requestStoragePermission()

/** Whether the attach menu offers its optional last entry, the camera: only on a device that has one. */
fun Context.isOptionEnabled(): Boolean = hasCamera
