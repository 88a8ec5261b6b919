/*
 * Base for handlers that are j_2 nodes and can also be called with a nullable cancellation cause.
 */
package coroutines.core

import app.service.j_2

abstract class CancelHandler : j_2(), (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)
}
