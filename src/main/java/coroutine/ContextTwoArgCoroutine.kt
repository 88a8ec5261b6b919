/*
 * Drives a one-argument suspend block as a state machine bound to a coroutine context. The first m
 * call hands its argument to m_2.h and invokes block with receiver and this object as
 * continuation, returning what block returns. The second call returns the resumed value after
 * m_2.h, and later calls throw.
 */
package coroutine

import androidx.appcompat.widget.m_2
import m8.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextTwoArgCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend (Any?) -> Any?,
    val receiver: Any?
) : c_2(completion, context) {

    // 0: not started, 1: block started, 2: block finished
    var label = 0

    override fun m(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                m_2.h(result)
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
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
