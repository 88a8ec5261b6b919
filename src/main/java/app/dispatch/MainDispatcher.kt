/*
 * Abstract main-thread coroutine dispatcher that also implements Delay; its one override sends
 * invokeOnTimeout explicitly to the Delay interface's default implementation, so subclasses supply
 * dispatching and scheduling.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay {
  override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
    return super<Delay>.invokeOnTimeout(timeMillis, block, context)
  }
}
