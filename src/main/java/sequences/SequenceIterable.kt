/*
 * Exposes a sequence as an Iterable, asking it afresh on each iterator call.
 */
package sequences

internal class SequenceIterable<T>(private val sequence: Sequence<T>) : Iterable<T> {
    override operator fun iterator(): Iterator<T> = sequence.iterator()
}
