/*
 * Builds MutexImpl instances, which are unlocked unless asked otherwise. It holds the shared
 * results LOCKED, UNLOCKED and UNLOCK_FAIL, plus EmptyValue holders for the first two. lockCount
 * reports a count read from AppRuntime.
 */
package app.mutex

import app.diag.DiagnosticsSink
import app.diag.LockCounter
import app.diag.Diagnostics
import app.events.AppRuntime
import app.service.ChannelResult

object MutexStates : LockCounter {
    fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)

    @JvmField
    internal val UNLOCK_FAIL = ChannelResult("UNLOCK_FAIL")

    @JvmField
    internal val LOCKED = ChannelResult("LOCKED")

    @JvmField
    internal val UNLOCKED = ChannelResult("UNLOCKED")

    @JvmField
    internal val LOCKED_HOLDER = EmptyValue(LOCKED)

    @JvmField
    internal val UNLOCKED_HOLDER = EmptyValue(UNLOCKED)

    /**
     * Reads the count from the supplier's current value on each access and returns it as an Int
     * boxed as Any.
     */
    override val lockCount: Any
        get() {
            // Reading the sink makes sure its class is initialised before the value is fetched
            val sink: DiagnosticsSink = Diagnostics.sink
            return AppRuntime.supplier.get().count().toInt()
        }
}
