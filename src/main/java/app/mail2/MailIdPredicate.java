/*
 * Tests whether a mail item's id equals the stored mail id with null-safe equality. A null stored
 * id or item makes test throw, and a non-mail object fails the cast.
 */
package app.mail2;

import java.util.function.Predicate;

import app.board.model.MailItem;

public final class MailIdPredicate implements Predicate {
    public final String mailId;
    public MailIdPredicate(String mailNo) {
        this.mailId = mailNo;
    }

    @Override
    public final boolean test(Object obj) {
        String mailNo = mailId;
        MailItem sListener = (MailItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mailNo, "$mailId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "mail");
        return kotlin.jvm.internal.Intrinsics.areEqual(sListener.getId(), mailNo);
    }
}
