package coroutines.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the field names the Java listeners read them by. */
object CoroutineDispatchers {
    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default
}
