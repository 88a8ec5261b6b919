package app.util3

import android.app.Activity
import android.view.View

/** Hides the soft keyboard shown for [view] (or the focused view) in this activity. */
fun Activity.hideKeyboard(view: View?) = hideKeyboard(this, view)
