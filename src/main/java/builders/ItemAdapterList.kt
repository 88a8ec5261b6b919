/*
 * Collects rows as an ArrayList, then marks itself built and returns itself rather than a copy.
 */
package builders

/**
 * A list filled row by row and then handed on whole (lists.CollectionUtils.build), as the Java
 * detail screens build their adapter items; after that it takes no more rows.
 */
class ItemAdapterList<E> : ArrayList<E>() {
    /** Where this list's rows start, and how many it holds; rows are added at offset + length. */
    @JvmField
    var offset = 0

    @JvmField
    var length = 0

    private var built = false

    /**
     * Throws IllegalStateException once build has run.
     */
    fun checkIsMutable() = check(!built) { "The list is already built" }

    fun addAtInternal(index: Int, element: E) {
        // The index counts from the list's start position, so offset is subtracted before
        // inserting.
        add(index - offset, element)
        length++
    }

    fun build(): List<E> {
        built = true
        return this
    }
}
