/*
 * Handles a button click in a dialog raised by SelectAlarmSheet.
 */
package app.schedule.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final SelectAlarmSheet fragment;

    public ConfirmDialogClickListener(SelectAlarmSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelectAlarmSheet fragment = this.fragment;
        int i = SelectAlarmSheet.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Index 0 sets dismissPending and closes the sheet; index 1 hands the chosen alarms back
        // through returnScheduleAlarms; other indexes do nothing.
        if (which == 0) {
            fragment.dismissPending = true;
            fragment.dismiss();
            return;
        }
        if (which == 1) {
            fragment.returnScheduleAlarms();
        }
    }
}
