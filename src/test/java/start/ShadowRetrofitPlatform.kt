package start

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Retrofit answers callbacks on the main thread on a phone (its Android platform, picked by the VM
 * name), on OkHttp's threads elsewhere: under Robolectric the callbacks are posted to the main
 * looper as on a phone (registered for all tests in robolectric.properties).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {
    @Implementation
    fun defaultCallbackExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }
}
