/*
 * Runnable that defers one of two actions until it runs, chosen by the kind fixed at construction.
 * Target and argument are stored as plain Objects and cast inside run. The caller must therefore
 * pair them with the kind: a MailReadFragment and a MailItem for kind 0, and a
 * SolvemexWeekCalendarView and a Set for any other kind.
 */
package app.mail;

import java.util.Set;

import app.board.model.MailItem;
import kr.co.solvemex.office.ui.views.calendar.weekcalendar.SolvemexWeekCalendarView;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // kind 0 shows a mail in the read screen; any other kind updates the week calendar
        switch (this.kind) {
            case 0:
                MailReadFragment fragment = (MailReadFragment) target;
                MailItem mail = (MailItem) argument;
                fragment.bindMail(mail);
                break;
            default:
                // A mismatched target or argument fails with ClassCastException only when run
                // executes, not when the runnable is built.
                SolvemexWeekCalendarView.applySet((SolvemexWeekCalendarView) target, (Set) argument);
        }
    }

    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
