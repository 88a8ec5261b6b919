/*
 * Cancellation callback that calls Q() on the wrapped j_2 node, whether it is reached through
 * onCancellation or through invoke.
 */
package coroutines.core

import app.service.j_2

class RemoveOnCancel(val node: j_2) : CancelCallback() {
    override fun onCancellation(cause: Throwable?) {
        node.Q()
    }

    override fun invoke(cause: Throwable?) {
        node.Q()
    }

    override fun toString(): String = "RemoveOnCancel[$node]"
}
