package app.util3

import android.view.View

/** The view and text helpers in the form that passes the receiver first, as the adapters call them. */
fun showIfHidden(view: View) = view.showIfHidden()

fun goneIfVisible(view: View) = view.goneIfVisible()

fun saveFileAndUpdateNotification(body: okhttp3.ResponseBody, context: android.content.Context, fileName: String, handle: DownloadHandle) =
    body.saveFileAndUpdateNotification(context, fileName, handle)
