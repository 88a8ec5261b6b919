package app.util3

import android.content.Context

/** [hasCamera] in the call forms the attach choosers use. */
fun hasCamera(context: Context): Boolean = context.hasCamera

@JvmName("hasCameraOf")
fun Context.hasCamera(): Boolean = hasCamera
