/*
 * Turns a pick in a recurrence-scope dialog into a RecurrenceScope and applies it to the edit
 * action fixed at construction.
 */
package app.schedule.ui;

import android.content.DialogInterface;

import calendar.model.EditAction;
import calendar.model.RecurrenceScope;
import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements DialogInterface.OnClickListener {
    public final EditAction mode;
    public final ScheduleDetailFragment fragment;

    public ModeClickListener(EditAction mode, ScheduleDetailFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditAction mode = this.mode;
        ScheduleDetailFragment fragment = this.fragment;
        int i = ScheduleDetailFragment.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(mode, "$mode");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecurrenceScope recurrenceScope;
        // Index 0 maps to ONE, 1 to AFTER, 2 to ALL and any other index to NONE; for example,
        // which 1 with DELETE calls confirmDelete(AFTER).
        if (which == 0) {
            recurrenceScope = RecurrenceScope.ONE;
        } else if (which == 1) {
            recurrenceScope = RecurrenceScope.AFTER;
        } else if (which != 2) {
            recurrenceScope = RecurrenceScope.NONE;
        } else {
            recurrenceScope = RecurrenceScope.ALL;
        }
        // MODIFY opens the editor with a null action; any action other than DELETE or MODIFY, such
        // as COPY, does nothing.
        switch (mode) {
            case DELETE:
                fragment.confirmDelete(recurrenceScope);
                break;
            case MODIFY:
                fragment.openEditor(recurrenceScope, null);
                break;
            default:
                break;
        }
    }
}
