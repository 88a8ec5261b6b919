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
        q2.i_2.g(id, "$id");
        q2.i_2.g(sListener, "mail");
        // Same id match as MailIdPredicate, with differently named check labels.
        return q2.i_2.b(sListener.id, id);
    }
}
