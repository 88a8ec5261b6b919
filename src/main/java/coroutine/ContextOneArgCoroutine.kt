/*
 * Drives a parameterless suspend block as a small state machine bound to a coroutine context. The
 * first m call hands its argument to m_2.h and starts block with this object as continuation,
 * returning what block returns. The second call returns the resumed value after m_2.h, and later
 * calls throw.
 */
package coroutine

import androidx.appcompat.widget.m_2
import m8.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextOneArgCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend () -> Any?
) : c_2(completion, context) {

    // 0: not started, 1: block started, 2: block finished
    var label = 0

    override fun m(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                m_2.h(result)
                @Suppress("UNCHECKED_CAST")
                return (block as Function1<Continuation<Any?>, Any?>).invoke(this)
            }
            1 -> {
                label = 2
                m_2.h(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
