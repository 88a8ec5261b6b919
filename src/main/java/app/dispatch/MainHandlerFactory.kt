/*
 * Builds Handler instances for a Looper and holds a shared HandlerScheduler on the main looper,
 * created once when the object initializes. Async handlers are preferred because their messages
 * are not held back by synchronization barriers.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
      if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
      }
      // Hidden constructor that takes the async flag; plain handler when it is missing
      val constructor = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
      } catch (e: NoSuchMethodException) {
        return Handler(looper)
      }
      return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
  }

  /**
   * runCatching turns any failure while building the handler or scheduler into null, so callers
   * must cope with a missing main dispatcher.
   */
  @JvmField
  val handler: MainDispatcher? = runCatching { HandlerScheduler(createHandler(Looper.getMainLooper(), async = true), null, false) }.getOrNull()

  @Volatile
  private var choreographer: Choreographer? = null
}
