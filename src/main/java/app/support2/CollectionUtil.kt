package app.support2

/** Collection sizes as the Java helpers pre-size their lists with. */
object CollectionUtil {
    /** The size of [items] when it is a collection, else [default]. */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}
