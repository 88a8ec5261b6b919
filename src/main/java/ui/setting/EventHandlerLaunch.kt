/*
 * Adapts ChangeMyInfoFragment's suspending EventHandlerCoroutine to a function of a CoroutineScope
 * so it can be launched; the scope passed in is ignored.
 */
package ui.setting

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The save of "change my info" as a coroutine body that the save button launches. */
class EventHandlerCoroutine(
    private val fragment: ChangeMyInfoFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.EventHandlerCoroutine()
}
