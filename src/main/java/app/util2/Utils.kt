/*
 * Collects static helpers callable from Kotlin and Java: Okio wrappers that turn sockets into
 * buffered streams, conversion of Play services Status values into task results or exceptions,
 * unwrapping of Hilt component holders, WebView dark-mode setup, and small helpers for dates,
 * flags and equality. The functions keep no state of their own. completeTask relies on
 * createResult to pick the exception type, and castComponent calls itself until it reaches a
 * generated component.
 */
package app.util2

import android.os.Build
import android.webkit.WebView

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.gms.common.api.Status

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.TaskCompletionSource

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager


import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

import java.io.File
import java.io.IOException
import java.net.Socket
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class Utils {
    companion object {
        @JvmStatic
        fun Sink.bufferedSink(): BufferedSink =
            buffer()

        @JvmStatic
        fun bufferedSource(source: Source): BufferedSource =
            source.buffer()

        @JvmStatic
        fun createResult(status: Status): ApiException {
            // A status with a resolution yields a ResolvableApiException so the caller can attempt
            // resolution; otherwise a plain ApiException.
            return if (status.hasResolution()) ResolvableApiException(status) else ApiException(status)
        }

        /**
         * Unwraps component managers recursively until it reaches a GeneratedComponent, then casts
         * that to componentType. A holder of any other type makes check throw
         * IllegalStateException.
         */
        @JvmStatic
        fun castComponent(holder: Any, componentType: Class<*>): Any? {
            if (holder is GeneratedComponent) return componentType.cast(holder)

            check(holder is GeneratedComponentManager<*>) {
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    holder.javaClass,
                    GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java
                )
            }

            return castComponent(
                (holder as GeneratedComponentManager<*>).generatedComponent(),
                componentType
            )
        }


        /**
         * True only when the error has a cause and its message contains the text. A null message
         * yields false.
         */
        @JvmStatic
        fun isGetsockNameFailure(e: AssertionError): Boolean =
            e.cause != null && e.message?.contains("getsockname failed") ?: false

        @JvmStatic
        fun enableForceDark(webView: WebView) {
            webView.setBackgroundColor(0)
            // On API 33 and later algorithmic darkening is used. Below that, force dark is set
            // only if the WebView reports the feature, and otherwise only the background changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                webView.settings.isAlgorithmicDarkeningAllowed = true
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // 2 turns force dark on
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }


        @JvmStatic
        fun completeTask(
            status: Status,
            result: Any?,
            taskCompletionSource: TaskCompletionSource<Any?>
        ) {
            // A failed status goes through createResult, so listeners may receive a
            // ResolvableApiException they can try to resolve.
            if (status.isSuccess) taskCompletionSource.setResult(result) else taskCompletionSource.setException(
                createResult(
                    status
                )
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSink(socket: Socket): Sink {
            // The sink wraps the socket's stream with a socket-aware timeout.
            return socket.sink()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSource(socket: Socket): Source {
            return socket.source()
        }

        @JvmStatic
        fun toYesNo(value: Boolean) = if (value) "Y" else "N"


        @JvmStatic
        fun toLocalDate(millis: Long): LocalDate {
            // The date depends on the device's default zone: millis 0 gives 1970-01-01 in UTC but
            // 1969-12-31 in any zone west of UTC.
            return Instant.ofEpochMilli(millis)
                .atZone(ZoneId.systemDefault()).toLocalDate()
        }

        /**
         * Identical references, including two nulls, give true. A null a with a non-null b gives
         * false, and otherwise a.equals(b) decides.
         */
        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?) =
            if ((a === b)) true
            else
                a?.let {
                    it == b
                } ?: false
    }
}
