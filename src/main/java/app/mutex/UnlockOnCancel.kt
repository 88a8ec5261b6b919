/*
 * Handler of type (Throwable?) -> Unit that unlocks mutex for owner whatever the cause, including
 * null.
 */
package app.mutex

internal class UnlockOnCancel(
    @JvmField val mutex: MutexImpl,
    @JvmField val owner: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        mutex.unlock(owner)
    }
}
