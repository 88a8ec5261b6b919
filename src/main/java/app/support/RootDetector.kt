/*
 * Checks a fixed list of file paths; if any one of them exists, the device counts as rooted.
 */
package app.support

import android.content.Context
import java.io.File

/** Tells a rooted device by the su binaries and superuser app that rooting leaves behind. */
object RootDetector {
    private val paths = listOf(
        "/system/app/Superuser.apk",
        "/system/bin/su",
        "/system/xbin/su",
        "/system/sd/xbin/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/data/local/su",
    )

    fun isRooted(context: Context): Boolean = paths.any { File(it).exists() }
}
