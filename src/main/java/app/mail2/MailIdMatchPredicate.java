/*
 * Matches a mail item whose id equals the id given at construction, using null-safe equality. test
 * throws if the stored id or the item is null, and a non-mail object fails the cast.
 */
package app.mail2;

import java.util.function.Predicate;

import app.board.model.MailItem;

public final class MailIdMatchPredicate implements Predicate {
    public final String mailId;
    public MailIdMatchPredicate(String id) {
        this.mailId = id;
    }

    @Override
    public final boolean test(Object obj) {
        String id = mailId;
        MailItem sListener = (MailItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "mail");
        return kotlin.jvm.internal.Intrinsics.areEqual(sListener.getId(), id);
    }
}
