package app.repository

import a0.c_2
import coroutines.core.h0_2

/**
 * Handler that cancels the scope whatever Int it is given.
 */
class DismissHandler(private val scope: h0_2): (Int) -> Unit {
    override fun invoke(p1: Int) {
        // cancels the coroutine scope
        c_2.d(scope, null, 1)
    }
}
