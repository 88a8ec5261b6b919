package app.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  // Below API 28, hands the exception to the thread's uncaught exception pre-handler, if one is reachable
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (Build.VERSION.SDK_INT < 28) {
      // The field starts as this instance, so the reflective lookup runs once and a missing method
      // is cached as null.
      val preHandler = when (val value = _preHandler) {
        this -> run {
          val method = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
              .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
          } catch (e: Throwable) {
            null
          }
          _preHandler = method
          method
        }
        else -> value as Method?
      }?.invoke(null)
      // The invoked result is used only if it really is an uncaught exception handler.
      when (preHandler) {
        is Thread.UncaughtExceptionHandler -> preHandler
        else -> null
      }?.uncaughtException(Thread.currentThread(), exception)
    }
  }

  // Holds this instance until the lookup has run, then the found method or null
  @kotlin.jvm.Volatile
  private var _preHandler: Any? = this
}
