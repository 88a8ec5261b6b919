/*
 * Handles a button click in a dialog raised by ScheduleAddFragment.
 */
package app.schedule.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final ScheduleAddFragment fragment;

    public DialogClickListener2(ScheduleAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScheduleAddFragment fragment = this.fragment;
        int i = ScheduleAddFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Index 0 sets saveDone and closes the bottom sheet; index 1 calls saveSchedule; any other
        // index is ignored.
        if (which == 0) {
            fragment.saveDone = true;
            fragment.dismissBottomSheet();
        } else if (which == 1) {
            fragment.saveSchedule();
        }
    }
}
