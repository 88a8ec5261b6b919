package app.util3

import android.content.Context
import android.net.Uri
import app.board.model.FileInfo

/** [saveUriToFile] with the parameter names some screens pass. */
fun saveUriToFile(
    context: Context,
    uri: Uri,
    shouldResize: Boolean = false,
    maxWidth: Int = 800,
    maxHeight: Int = 800,
    fromCamera: Boolean = false
): FileInfo? = context.saveUriToFile(uri, shouldResize, maxWidth, maxHeight, isCameraCapture = fromCamera)
