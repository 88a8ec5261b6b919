/*
 * Runs a parameterless suspend block as a state machine, without a context argument to the base
 * class. On the first m call, label moves to 1 and block runs with this object as its
 * continuation. The second call returns the resumed result, and later calls throw.
 */
package coroutine

import androidx.appcompat.widget.m_2
import m8.g_2
import kotlin.coroutines.Continuation

class OneArgCoroutine(
    completion: Continuation<Any?>,
    val block: suspend () -> Any?
) : g_2(completion) {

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
