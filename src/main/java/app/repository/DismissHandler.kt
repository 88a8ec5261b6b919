/*
 * Adapts a CoroutineScope to an (Int) -> Unit listener, and the Int argument is ignored.
 */
package app.repository

import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope

class DismissHandler(private val scope: CoroutineScope): (Int) -> Unit {
    override fun invoke(p1: Int) {
        // cancels the coroutine scope
        scope.cancel()
    }
}
