package app.hr.ui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import app.approval.UiUtils

/** The app's progress dialog (see [UiUtils.createProgressDialog]), by the names the HR forms give its parts. */
fun createProgressDialog(
    context: Context,
    style: Int,
    layout: ProgressBar,
    viewContext: Context,
    view: ProgressBar,
    layoutOnly: Boolean
): Dialog = UiUtils.createProgressDialog(context, style, layout, viewContext, view, layoutOnly)
