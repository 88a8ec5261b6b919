/*
 * Activity result callback keyed by kind. Only kind 3 acts, and only on RESULT_OK, so a cancelled
 * capture attaches nothing.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.hr.ui.BaseWorkRequestWriteFragment

/**
 * Result of an activity a screen started; [kind] names the screen. 3: a work request form's camera
 * shot, saved at the form's cameraUri, is attached.
 */
class ResultUpdater(private val target: Fragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 3 && result.resultCode == Activity.RESULT_OK) {
            val fragment = target as BaseWorkRequestWriteFragment<*, *>
            // The result intent is not read. The file comes from the URI the form stored
            // beforehand and is passed as a one-item list. A null cameraUri attaches nothing.
            fragment.cameraUri?.let { fragment.onFilesSelected(listOf(it), true) }
        }
    }
}
