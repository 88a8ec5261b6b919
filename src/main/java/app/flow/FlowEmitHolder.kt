/*
 * Exposes FlowCollector.emit as a plain three-argument function whose last argument is the
 * continuation.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

object FlowEmitHolder {
    val emitter = FlowCollector<Any>::emit as Function3<FlowCollector<Any>, Any, Continuation<Unit>, Any?>
}
