/*
 * Turns an iterator into a sequence that can be iterated only once.
 */
package sequences

public fun <T> Iterator<T>.asSequence(): Sequence<T> =
    IteratorSequence(this).constrainOnce()
