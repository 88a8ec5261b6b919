/*
 * Hands back the given list itself as the finished result.
 */
package lists;

import java.util.List;

/** The end of building a list: the built list is handed on as it is. */
public final class CollectionUtils {
    /**
     * The same instance is returned, not copied or wrapped, so later changes through either
     * reference show in both.
     */
    public static <E> List<E> build(List<E> builder) {
        return builder;
    }
}
