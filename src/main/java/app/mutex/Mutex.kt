/*
 * Lock contract: lock may suspend and takes an optional owner, and unlock receives an owner back.
 */
package app.mutex

interface Mutex {
    suspend fun lock(owner: Any? = null)
    fun unlock(owner: Any?)
}
