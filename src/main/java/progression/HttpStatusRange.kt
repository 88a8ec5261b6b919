/*
 * An IntProgression with step 1 used as an inclusive range of status codes. start and endInclusive
 * read first and last. contains checks both bounds, so 200..299 contains 204 but not 300. Every
 * empty range equals EMPTY and hashes to -1.
 */
package progression

class HttpStatusRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    companion object {
        val EMPTY: HttpStatusRange = HttpStatusRange(1, 0)
    }

    val start: Int
        get() = first
    val endInclusive: Int
        get() = last

    public override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
        other is HttpStatusRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    fun contains(value: Int): Boolean = start <= value && value <= endInclusive

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start + endInclusive)

    public override fun toString(): String = "$start..$endInclusive"
}
