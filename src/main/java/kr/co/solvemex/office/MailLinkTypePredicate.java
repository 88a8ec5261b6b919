/*
 * Matches a ResponseMenu whose menu type equals "MAIL_LINK", using a null-tolerant equality so
 * that a null type yields false.
 */
package kr.co.solvemex.office;

import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.menu.ResponseMenu;

public final class MailLinkTypePredicate implements Predicate {
    public static final MailLinkTypePredicate INSTANCE = new MailLinkTypePredicate();

    @Override
    public final boolean test(Object input) {
        // There is no null check, so a null input fails with a NullPointerException at
        // getMenuType.
        return kotlin.jvm.internal.Intrinsics.areEqual(((ResponseMenu) input).getMenuType(), "MAIL_LINK");
    }
}
