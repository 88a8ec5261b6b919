/*
 * Static bridges from Java callers to Kotlin's collection extensions.
 */
package app.support2;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Copies of collections in the forms the Java listeners hand on; each is a new list or array.
 */
public final class CollectionUtil2 {
    private CollectionUtil2() {
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        // Changes to the returned list do not affect items.
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static long[] toLongArray(Collection<Long> items) {
        // A null element in items throws while it is unboxed.
        return CollectionsKt.toLongArray(items);
    }
}
