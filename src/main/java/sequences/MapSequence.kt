/*
 * Applies transformer to each source element on each next call, with no caching; hasNext only asks
 * the source.
 */
package sequences

internal class MapSequence<T, R> constructor(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
