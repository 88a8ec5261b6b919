/*
 * Fetches images over the authorized HTTP client and sets them on image views, doing the network
 * work off the main thread. The view's tag holds the URL it was last asked to show. A finished
 * fetch is applied only if the tag still matches, so a recycled row never shows a stale picture.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.google.gson.internal.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Loads pictures from the office servers (with the user's credentials) into image views. */
object ImageLoader {
    /**
     * Created on the first load from that view's application context, then reused by every later
     * load.
     */
    private var client: OkHttpClient? = null
    /**
     * MainScope runs on the main thread, so the view is touched there while fetch runs on IO.
     */
    private val scope = MainScope()

    /**
     * Shows [placeholder] (if any) and then the picture at [url]; [onError] runs when there is no
     * URL or the picture can't be fetched or decoded. A view that was given another URL meanwhile
     * keeps that one.
     */
    @JvmStatic
    @JvmOverloads
    fun load(imageView: ImageView, url: String?, placeholder: Int = 0, onError: (() -> Unit)? = null) {
        if (placeholder != 0) imageView.setImageResource(placeholder)
        imageView.tag = url
        if (url.isNullOrEmpty()) {
            onError?.invoke()
            return
        }
        val http = client ?: b_2().d(imageView.context.applicationContext).also { client = it }
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) { fetch(http, url) }
            // The view was given another URL, or none, while this fetch was running.
            if (imageView.tag != url) return@launch
            if (bitmap != null) imageView.setImageBitmap(bitmap) else onError?.invoke()
        }
    }

    private fun fetch(http: OkHttpClient, url: String): Bitmap? = try {
        // A non-2xx answer or a body that does not decode gives null; use closes the response
        // either way.
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.byteStream()?.let(BitmapFactory::decodeStream) else null
        }
    } catch (e: Exception) {
        // Network and parsing failures also become null, so onError covers them.
        null
    }
}

/** Loads the image at [url] into this view; [onError] runs when it cannot be had. */
fun ImageView.load(url: String?, onError: (() -> Unit)? = null) = ImageLoader.load(this, url, onError = onError)
