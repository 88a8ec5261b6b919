package app.mail2

import android.view.View

/** A click listener that runs [action], for screens that hand ActionClickListener a block. */
fun ActionClickListener(action: () -> Unit): View.OnClickListener = View.OnClickListener { action() }
