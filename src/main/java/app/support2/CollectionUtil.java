/*
 * Static helpers with no state.
 */
package app.support2;

import java.util.Collection;

/**
 * Initial list capacities: the size of a collection, or the given default for any other iterable.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Example: a list of 3 gives 3, while a non-collection iterable gives defaultSize without
        // being iterated.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Gives the same result under a second name.
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
