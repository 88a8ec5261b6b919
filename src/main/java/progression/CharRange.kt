/*
 * A CharProgression with step 1 that adds an emptiness test and value equality. All empty ranges
 * are equal and hash to -1. Other ranges match on start and endInclusive, e.g. 'a'..'z' with hash
 * 31*97+122.
 */
package progression

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {
    companion object {
        /**
         * 아무 요소도 없는 비어 있는 범위를 나타냅니다.
         */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }

    fun isEmpty(): Boolean = start > endInclusive

    public override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start.code + endInclusive.code)

    public override fun toString(): String = "$start..$endInclusive"
}
