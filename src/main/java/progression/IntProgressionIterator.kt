/*
 * Yields Ints from first toward last by step and stops after returning the value equal to last.
 * hasMore starts false when step points away from last, e.g. 5 to 1 with step 1.
 */
package progression

/**
 * [IntProgression]에 대한 이터레이터를 제공합니다.
 */
class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val end = last
    private var hasMore = if (step > 0) first <= last else first >= last

    private var next = if (hasMore) first else end

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
