/*
 * A stateless helper: the caller supplies lambdas for getting addresses and text, and load chooses
 * between an in-app text dialog and an external viewer intent.
 */
package app.support

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.board.model.Attachment
import kotlinx.coroutines.launch

/**
 * Opens an attachment of a post or a document: a text file is read and shown as text, any other
 * file is handed to a viewer at its address. The cache key names the file as the drive keeps it.
 */
object PreviewLoader {

    private val TEXT_TYPES = listOf(".txt", ".csv", ".log", ".json", ".xml", ".md")

    fun load(
        fragment: Fragment,
        attachment: Attachment,
        getDownloadUrl: (Attachment) -> String,
        getThumbnailUrl: (Attachment) -> String,
        fetchTextData: suspend (Attachment) -> String,
    ) {
        // A fragment with no context opens nothing.
        val context = fragment.context ?: return
        val isText = attachment.contentType.startsWith("text/") ||
            TEXT_TYPES.any { attachment.fileName.endsWith(it, ignoreCase = true) }
        if (isText) {
            // The fetch runs in the fragment's lifecycle scope, so it is cancelled with the
            // fragment; the dialog uses the context read before the launch.
            fragment.lifecycleScope.launch {
                val text = fetchTextData(attachment)
                AlertDialog.Builder(context)
                    .setTitle(attachment.fileName)
                    .setMessage(text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            return
        }
        // The thumbnail address is used first, and the download address only when it is empty.
        val url = getThumbnailUrl(attachment).ifEmpty { getDownloadUrl(attachment) }
        try {
            // Uri.parse does not validate, so a malformed address still reaches the intent and may
            // find no viewer.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No viewer for the file on this device: nothing opens.
        }
    }
}
