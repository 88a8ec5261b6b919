/*
 * Replaces Retrofit's default callback executor under Robolectric, so that network answers are
 * posted to the main looper and run only while the application they started under is still the
 * current one.
 */
package start

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Retrofit answers callbacks on the main thread on a phone (its Android platform, picked by the VM
 * name), on OkHttp's threads elsewhere: under Robolectric the callbacks are posted to the main
 * looper as on a phone (registered for all tests in robolectric.properties). An answer that
 * arrives after its test's application is gone is dropped, not run in the next test.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {
    @Implementation
    fun defaultCallbackExecutor(): Executor {
        // Each call makes a new handler on the main looper. Callbacks run when a test idles the
        // looper, as waitFor does.
        val handler = Handler(Looper.getMainLooper())
        val app = RuntimeEnvironment.getApplication()
        // The application is captured when the executor is made and compared again when each
        // callback runs. A callback from one test that runs after the next test's application took
        // over is skipped.
        return Executor { handler.post { if (RuntimeEnvironment.getApplication() === app) it.run() } }
    }
}
