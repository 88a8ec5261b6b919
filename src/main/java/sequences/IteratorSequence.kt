/*
 * Wraps a single iterator; every iterator call returns that same object.
 */
package sequences

internal class IteratorSequence<T>(private val iterator: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
