/*
 * Converts between stored enum ints and ordinals by arithmetic alone, without a lookup table.
 */
package grid

/**
 * Small enums kept as ints: a constant is 1 + its ordinal and 0 stands for null. These turn such
 * values into ordinals (for view types, spans and when-mappings) and list all values of a count.
 */
object GridSpanHelper {
    /**
     * Example: a stored 3 is ordinal 2, while 0 gives -1, which is not a valid ordinal.
     */
    @JvmStatic fun viewType(value: Int) = value - 1

    /** The values 1..count of an enum with count constants. */
    @JvmStatic fun createValues(count: Int) = IntArray(count) { it + 1 }

    /** A value read where a constant is required: 0 (null) is refused. */
    @JvmStatic fun validate(value: Int) {
        // A NullPointerException, as reading a null constant would raise.
        if (value == 0) throw NullPointerException()
    }
}
