/*
 * Opens sheets, screens and file pickers over a FragmentActivity. show branches on the fragment
 * and the MIME type, and launch and pickFile are shortcuts to its path without a fragment. The
 * media path calls show again with a new sheet, so it ends in showBottomSheet under the same
 * once-per-class rule.
 */
package app.util3

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.mail.select.BaseActivity
import app.mediapicker.MediaSelectBottomSheet

/** Opens sheets and pickers over an activity. */
object BottomSheetLauncher {
    /**
     * With a [fragment]: shows it over the activity (a dialog or sheet once per class, anything
     * else as the next screen). Without one: lets the user pick files of [mimeType]. Photos and
     * videos come from the media sheet, which returns its selection with [requestCode] under its
     * class name; other files come from the system picker through [launcher].
     */
    @JvmStatic
    @JvmOverloads
    fun show(
        activity: FragmentActivity,
        fragment: Fragment? = null,
        mimeType: String = "*/*",
        requestCode: Int = 0,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // Branch order matters: a DialogFragment is also a Fragment, so it must be tested first.
        when {
            fragment is DialogFragment -> activity.showBottomSheet(fragment)
            // Screens go through BaseActivity.showFragment; any other kind of activity ignores
            // them.
            fragment != null -> (activity as? BaseActivity<*>)?.showFragment(fragment)
            mimeType.startsWith("image") || mimeType.startsWith("video") ->
                show(activity, MediaSelectBottomSheet().apply {
                    arguments = bundleOf("type" to mimeType, "requestCode" to requestCode)
                })
            else -> launcher?.launch(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType)
                    .addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }

    /**
     * Same as show without a fragment; requestCode reaches only the media sheet.
     */
    @JvmStatic
    fun launch(
        activity: FragmentActivity,
        mimeType: String,
        requestCode: Int,
        launcher: ActivityResultLauncher<Intent>?
    ) = show(activity, null, mimeType, requestCode, launcher)
}

/** The file picker of [show] for this activity. */
fun FragmentActivity.pickFile(mimeType: String = "*/*", requestCode: Int = 0, launcher: ActivityResultLauncher<Intent>? = null) =
    BottomSheetLauncher.show(this, null, mimeType, requestCode, launcher)
