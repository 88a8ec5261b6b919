package app.dialog

import androidx.fragment.app.Fragment
import app.util3.AnalyticsLogger

/** Hands [values] to the listener of [key], as the approval sheets tell their screen what changed. */
fun logEvent(fragment: Fragment, key: String, values: Map<String, Any?>) = AnalyticsLogger.logEvent(fragment, key, values)
