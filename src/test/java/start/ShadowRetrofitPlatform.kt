package start

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * On a device Retrofit finds its Android platform and answers enqueued calls on the main thread;
 * under Robolectric the VM is not Dalvik, so answers would arrive on OkHttp's threads, where the
 * app's LiveData can't be set. This gives the JVM platform the device's callback executor.
 * A test class takes it with
 * `@Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])`.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {

    @Implementation
    protected fun defaultCallbackExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
