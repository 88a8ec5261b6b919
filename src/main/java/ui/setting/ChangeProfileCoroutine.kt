/*
 * Saves the profile picture choice from ChangeMyInfoFragment by uploading a selected image, or
 * else sending a pending delete request. Both requests run on the IO dispatcher, and success sets
 * a refreshProfile flag through FragmentActions.setResult so the caller can reload.
 */
package ui.setting

import app.util3.FragmentActions
import app.util3.showSnackbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChangeMyInfoFragment.requestChangeProfile(scope: CoroutineScope) {
    selectedImage?.let { upload ->
        val response = withContext(Dispatchers.IO) {
            ChangeProfileImgRequester(viewModel, upload)
        }
        // 0 means success, anything else is the message to show
        if (response == 0) {
            FragmentActions.setResult(this, this.javaClass.simpleName, bundleOf(Pair("refreshProfile", true)))
        } else {
            // A failure shows the returned message as a snackbar on the main thread, but only if
            // the fragment still has an activity.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.let {
                    it.showSnackbar(response)
                }
            }
        }

        // The camera's temporary file is removed whether or not the upload succeeded.
        if (upload.isCameraCapture) upload.uri?.let { openUri(it, context) }
        // Returning here means a delete request is never sent in the same call as an upload.
        return
    }

    if (isDeleteRequested) {
        val result = withContext(Dispatchers.IO) {
            DeleteProfileImgRequester(viewModel)
        }

        if (result) {
            FragmentActions.setResult(this, this.javaClass.simpleName, bundleOf(Pair("refreshProfile", true)))
        }
    }
}

/** Drops the temporary photo the camera wrote once it has been sent. */
internal fun openUri(uri: android.net.Uri, context: android.content.Context?) {
    runCatching { context?.contentResolver?.delete(uri, null, null) }
}
