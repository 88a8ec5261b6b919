package app.support2

/** Collection copies as the Java helpers make them. */
object CollectionUtil2 {
    @JvmStatic
    fun toLongArray(items: Collection<Long>): LongArray = items.toLongArray()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>): MutableList<T> = items.toMutableList()
}
