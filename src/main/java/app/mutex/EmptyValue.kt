/*
 * Wraps one value, printed as Empty[value]; MutexStates wraps LOCKED and UNLOCKED this way.
 */
package app.mutex

internal class EmptyValue(@JvmField val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
