/*
 * Steps through char codes from first toward last by step. It stops after returning the value
 * equal to last, e.g. 'a' to 'e' with step 2 yields a, c, e.
 */
package progression

/**
 * [CharProgression]에 대한 이터레이터를 제공합니다.
 */
class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val last = last.code
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.code else last.code

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        if (value == last) {
            // A call after last was returned finds next still equal to last with hasMore false, so
            // it throws.
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
