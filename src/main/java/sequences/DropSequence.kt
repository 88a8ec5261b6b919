/*
 * Skips the first count elements of another sequence lazily, on the first hasNext or next of each
 * iterator. drop adds counts to form one wrapper, and nests wrappers instead when the sum
 * overflows to negative.
 */
package sequences

internal class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, Droppable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        // With count 2, drop(3) wraps the inner sequence with 5.
        return if (newCount < 0) DropSequence(this, n) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}
