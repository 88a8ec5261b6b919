/*
 * Holds the listener that a broker forwards to and the events it buffers while it waits.
 */
package app.workplace

import change.ChangeEvent
import change.ChangeListener
import change.PendingState

/**
 * Hands change events to the listener of its current [state]; while that is a [PendingState] the
 * events are also kept in [pending].
 */
class ChangeBroker(@Volatile var state: ChangeListener = PendingState()) {
    /**
     * A plain list; only state is volatile.
     */
    val pending = mutableListOf<ChangeEvent>()
}
