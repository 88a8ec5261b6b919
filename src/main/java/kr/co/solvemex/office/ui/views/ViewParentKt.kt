/*
 * Walks up the ancestors of a view until one is an instance of the given class, and returns it
 * typed.
 */
package kr.co.solvemex.office.ui.views

import android.view.View

/** The nearest enclosing view of [type], or null when no parent is one. */
fun <T> View.findParentWithClass(type: Class<T>): T? {
    // The walk starts at the parent, so the view itself is never returned even if it is of the
    // given type.
    var current = parent
    while (current != null) {
        if (type.isInstance(current)) return type.cast(current)
        current = current.parent
    }
    return null
}
