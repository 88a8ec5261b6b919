/*
 * Stateless predicate, shared through INSTANCE, that accepts a MailItem when its selected field or
 * isChecked is true; inputs of any other type fail the cast.
 */
package app.mail;

import java.util.function.Predicate;

import app.board.model.MailItem;

public final class VisibleMailFilter implements Predicate {
    public static final VisibleMailFilter INSTANCE = new VisibleMailFilter();

    @Override
    public final boolean test(Object obj) {
        MailItem mailItem = (MailItem) obj;
        return mailItem.selected || mailItem.isChecked();
    }
}
