/*
 * Helpers for picked and captured media: deleting a temporary file by its uri, and making small
 * previews of photos and videos. Each works from a uri and a context, and none keeps state.
 */
package com.google.gson.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

/**
 * The app's own file helper under its shrunk name: g removes a temporary file (a camera capture
 * or a copy made for an upload) once the upload is over; h and k give the media picker's
 * thumbnails.
 */
object k_2 {
    /**
     * The target edge of a photo thumbnail: the sample size keeps halving the image while both
     * sides would stay at least this many pixels.
     */
    private const val THUMBNAIL_SIZE = 256

    @JvmStatic
    fun g(uri: Uri, context: Context?) {
        // Errors are swallowed. A file uri deletes the file directly, any other uri goes through
        // the resolver, and a null context skips the non-file case.
        runCatching {
            if (uri.scheme == "file") uri.path?.let { File(it).delete() }
            else context?.contentResolver?.delete(uri, null, null)
        }
    }

    /** A small image of a photo; throws FileNotFoundException when the uri has no content. */
    @JvmStatic
    fun h(uri: Uri, context: Context): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Example: a 4000x3000 photo gives sample 8 (500x375), because 16 would make the width
        // 250, which is under 256. If the bounds pass read nothing, the loop does not run and the
        // sample stays 1.
        while (bounds.outWidth / (sample * 2) >= THUMBNAIL_SIZE && bounds.outHeight / (sample * 2) >= THUMBNAIL_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // The stream is opened again because the bounds pass consumed the first one.
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** The first frame of a video, or null when it cannot be read. */
    @JvmStatic
    fun k(uri: Uri, context: Context): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            // Takes the frame at time 0; an unreadable source throws and gives null.
            retriever.getFrameAtTime(0)
        } catch (e: RuntimeException) {
            null
        } finally {
            // The retriever is released on every path.
            retriever.release()
        }
    }
}
