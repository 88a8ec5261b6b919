/*
 * Predicate that accepts tree nodes with no children; a non-TreeNode argument throws
 * ClassCastException.
 */
package app.mail2;

import app.tree.TreeNode;

import java.util.function.Predicate;

public final class EmptyListFilter<T> implements Predicate<T> {
    public static final EmptyListFilter<Object> INSTANCE = new EmptyListFilter<>();

    @Override
    public final boolean test(Object obj) {
        return ((TreeNode) obj).children.isEmpty();
    }
}
