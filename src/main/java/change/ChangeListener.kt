/*
 * Defines the listener that a broker forwards change events to, and the placeholder used before a
 * real one is set.
 */
package change

/** Takes change events, one at a time. */
interface ChangeListener {
    fun register(event: ChangeEvent)
}

/** One change handed to a [ChangeListener]. */
interface ChangeEvent

/** The state of a broker whose listener is not ready yet: it takes events and does nothing with them. */
class PendingState : ChangeListener {
    /**
     * Events given to the placeholder are dropped.
     */
    override fun register(event: ChangeEvent) {}
}
