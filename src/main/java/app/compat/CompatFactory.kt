package app.compat

import app.platform.CompatFactoryBase
import app.random.RandomProvider
import random.RandomSource
import random.ThreadLocalRandomSource

open class CompatFactory : CompatFactoryBase() {

    // Below API 34 the thread-local source is used; otherwise, or when the SDK level is unknown, the provider.
    override fun create(): RandomSource {
        val sdkVersion = SdkLevel.sdkVersion
        return when {
            // A null level falls to the provider, so the thread-local source is chosen only on a
            // positively known level below 34.
            sdkVersion != null && sdkVersion < 34 -> ThreadLocalRandomSource()
            else -> RandomProvider()
        }
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private object SdkLevel {
        @JvmField
        val sdkVersion: Int? =
            try {
                // The nested class is named with a dollar sign because reflection uses the binary
                // name of Build.VERSION.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
            } catch (e: Throwable) {
                // Catching Throwable also covers linkage errors, so a missing or unreadable class
                // yields null instead of failing class initialisation.
                null
            }
    }
}
