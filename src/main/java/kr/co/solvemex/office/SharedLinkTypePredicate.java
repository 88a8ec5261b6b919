/*
 * Matches a ResponseMenu whose menu type equals "SHARED_LINK", comparing with a null-tolerant
 * equality. The behaviour is the same as the menu-first ordering used elsewhere.
 */
package kr.co.solvemex.office;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.menu.ResponseMenu;

public final class SharedLinkTypePredicate implements Predicate {
    public static final SharedLinkTypePredicate INSTANCE = new SharedLinkTypePredicate();

    @Override
    public final boolean test(Object input) {
        // The cast and the non-null check run before the type is read, so a null element throws
        // instead of returning false.
        ResponseMenu menu = (ResponseMenu) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "it");
        return kotlin.jvm.internal.Intrinsics.areEqual(menu.getMenuType(), "SHARED_LINK");
    }
}
