package com.google.gson.internal

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The app's own file helper under its shrunk name: g removes a temporary file (a camera capture
 * or a copy made for an upload) once the upload is over.
 */
object k_2 {
    @JvmStatic
    fun g(uri: Uri, context: Context?) {
        runCatching {
            if (uri.scheme == "file") uri.path?.let { File(it).delete() }
            else context?.contentResolver?.delete(uri, null, null)
        }
    }
}
