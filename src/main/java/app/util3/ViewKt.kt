/*
 * Provides small View helpers for click events as a Flow, visibility changes and dp-based margins,
 * with no shared state between them. Each helper acts only on the receiver view it is called on.
 */
@file:JvmName("ViewKt")

package app.util3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.density.DensityUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Cold flow: every collector installs its own click listener, so a second collector replaces the
 * first one's listener. When collection ends, awaitClose removes that listener.
 */
val View.clicks: Flow<Unit> get() = callbackFlow {
    // trySend does not suspend inside the listener; if the channel cannot take the value, that
    // click is dropped rather than blocking the UI thread.
    this@clicks.setOnClickListener { trySend(Unit) }
    awaitClose { this@clicks.setOnClickListener(null) }
}

/**
 * A view that is already VISIBLE is left untouched, so no visibility change is triggered for it.
 */
inline fun View.showIfHidden() {
    if (visibility == View.INVISIBLE || visibility == View.GONE) {
        visibility = View.VISIBLE
    }
}

/**
 * Only VISIBLE views change; an INVISIBLE view stays INVISIBLE instead of becoming GONE.
 */
inline fun View.goneIfVisible() {
    if (visibility == View.VISIBLE) visibility = View.GONE
}

inline fun View.invisibleIfVisible() {
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

// Only the left and top margins are applied.
inline fun View.setLeftTopMargins(
    leftDp: Float? = null,
    topDp: Float? = null,
    rightDp: Float? = null,
    bottomDp: Float? = null,
) {
    // Views whose layout params lack margins are silently ignored.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams

        leftDp?.let {
            // Converted values are truncated toward zero, so 1.7 px becomes 1 px.
            val px = DensityUtils.dpToPxFloat(it).toInt()
            params.leftMargin = px
        }

        topDp?.let {
            val px = DensityUtils.dpToPxFloat(it).toInt()
            params.topMargin = px
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
