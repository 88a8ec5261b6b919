/*
 * A predicate that reads rootId.element on every call, so a change to the shared ref after
 * construction affects later matches. Intrinsics.areEqual treats null on both sides as equal.
 */
package app.file.action;

import app.tree.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * True when the item id equals the root id that rootId holds at the time of the test.
 */
public final class NodeIdMatcher implements Function1<ListItem, Boolean> {
    public final Ref.ObjectRef<String> rootId;

    public NodeIdMatcher(Ref.ObjectRef<String> rootId) {
        this.rootId = rootId;
    }

    @Override
    public Boolean invoke(ListItem item) {
        return Intrinsics.areEqual(item.getId(), this.rootId.element);
    }
}
