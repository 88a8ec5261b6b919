package app.util2

import android.webkit.WebView
import java.time.LocalDate

/** The helpers of [Utils] in the extension form some screens import. */
fun Long.toLocalDate(): LocalDate = Utils.toLocalDate(this)

fun WebView.forceDark() = Utils.enableForceDark(this)
