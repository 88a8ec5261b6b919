/*
 * Matches a ResponseMenu whose menu type is exactly "MAIL_LINK"; the class keeps no state, so the
 * one shared INSTANCE can serve every caller.
 */
package kr.co.solvemex.office;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.menu.ResponseMenu;

public final class MailLinkMenuPredicate implements Predicate {
    public static final MailLinkMenuPredicate INSTANCE = new MailLinkMenuPredicate();

    @Override
    public final boolean test(Object input) {
        // The cast assumes each tested element is a ResponseMenu; a null input is rejected by the
        // check below, and a null menu type simply fails the equality.
        ResponseMenu menu = (ResponseMenu) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "it");
        return kotlin.jvm.internal.Intrinsics.areEqual("MAIL_LINK", menu.getMenuType());
    }
}
