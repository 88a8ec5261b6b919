package app.util2

import android.os.Build
import android.util.Log
import android.webkit.WebView

import channels.Symbol
import app.events.PlainWrapper
import app.events.SerializableWrapper
import app.events.Wrapper

import encoding.EncodeOptions
import encoding.Encoder

import support.FeatureSupport

import com.google.android.gms.common.api.Status

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.TaskCompletionSource

import webadapter.WebViewAdapter
import bytes.ByteBufferUtil

import webfeature.WebSettingsHelper
import webfeature.WebViewFeatures
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.Socket
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class Utils : Encoder<Any> {
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val buffer = data as ByteBuffer

        try {
            ByteBufferUtil.write(buffer, file)
            return true
        } catch (e: IOException) {
            // Write failures are swallowed and reported as false; the log is emitted only when
            // debug logging is enabled for the tag.
            if (Log.isLoggable(
                    "ByteBufferEncoder",
                    Log.DEBUG
                )
            ) Log.d(
                "ByteBufferEncoder",
                "Failed to write data",
                e
            )
        }

        return false
    }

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

        @JvmStatic
        fun castComponent(holder: Any, componentType: Class<*>): Any? {
            // Recurses through generatedComponent until a ComponentHolder is reached; any other
            // holder type fails the check with IllegalStateException.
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


        @JvmStatic
        fun isGetsockNameFailure(e: AssertionError): Boolean =
            e.cause != null && e.message?.contains("getsockname failed") ?: false

        @JvmStatic
        fun enableForceDark(webView: WebView) {
            // Transparent background lets the darkened page show without a light flash behind it.
            webView.setBackgroundColor(0)
            // Algorithmic darkening is preferred; force dark is only tried when it is unavailable,
            // and on pre-Q devices nothing is changed in the first branch.
            if (FeatureSupport.isSupported("ALGORITHMIC_DARKENING")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val settings = webView.settings
                    // Throws UnsupportedOperationException when the installed WebView lacks the
                    // feature, even though the framework check passed.
                    if (!WebViewFeatures.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    (WebViewAdapter.getSettingsAdapter(settings).boundaryInterface as WebSettingsBoundaryInterface)
                        .setAlgorithmicDarkeningAllowed(true)
                }
            } else if (FeatureSupport.isSupported("FORCE_DARK")) {
                val settings = webView.settings
                val forceDark = WebViewFeatures.FORCE_DARK
                // 2 turns force dark on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsHelper.setForceDark(settings, 2)
                } else {
                    if (!forceDark.isSupportedByWebView()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    (WebViewAdapter.getSettingsAdapter(settings).boundaryInterface as WebSettingsBoundaryInterface)
                        .setForceDark(2)
                }
            }
        }


        @JvmStatic
        fun completeTask(
            status: Status,
            result: Any?,
            taskCompletionSource: TaskCompletionSource<Any?>
        ) {
            // A status value of zero or less completes the task with the result; anything above it
            // fails the task with the exception built from the status.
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

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
        @JvmField
        val POLL_FAILED = Symbol("POLL_FAILED")
        @JvmField
        val OFFER_FAILED = Symbol("OFFER_FAILED")
        @JvmField
        val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
        @JvmField
        val EMPTY = Symbol("EMPTY")

        @JvmStatic
        fun wrapSerializable(input: Wrapper): Wrapper = when {
            // Inputs already wrapped are returned unchanged, so wrapping twice never nests.
            input !is PlainWrapper && input !is SerializableWrapper ->
                when (input) {
                    is Serializable -> SerializableWrapper(input)
                    else -> PlainWrapper(input)
                }

            else -> input
        }

        @JvmStatic
        fun Boolean.toYesNo() = if (this) "Y" else "N"

        @JvmStatic
        @JvmName("yesNo")
        fun toYesNo(value: Boolean) = value.toYesNo()


        /**
         * Uses the device time zone, so the same millis can give different dates on different
         * devices, e.g. midnight UTC is the previous day in zones west of UTC.
         */
        @JvmStatic
        fun Long.toLocalDate(): LocalDate {
            return Instant.ofEpochMilli(this)
                .atZone(ZoneId.systemDefault()).toLocalDate()
        }

        /**
         * Identical references, including two nulls, are equal; a null against a non-null is
         * false.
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
