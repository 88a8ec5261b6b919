/*
 * Acts on a pick from the schedule detail menu by comparing the chosen label text with string
 * resources, so the list must hold the same strings the fragment resolves. A copy pick opens the
 * editor in COPY mode. Modify and delete act at once on a schedule that does not repeat; for a
 * repeating schedule they open a dialog of three scope choices tagged with the action.
 */
package app.schedule.ui;

import android.content.DialogInterface;

import java.util.List;

import calendar.model.EditAction;
import calendar.model.RecurrenceScope;
import kotlin.collections.ArraysKt;
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final ScheduleDetailFragment fragment;
    public final List menuItems;

    public MenuClickListener(ScheduleDetailFragment fragment, List items) {
        this.fragment = fragment;
        this.menuItems = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScheduleDetailFragment fragment = this.fragment;
        List menuItems = this.menuItems;
        int i = ScheduleDetailFragment.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItems, "$menuArr");
        // Nothing happens until the view model holds a loaded schedule.
        ResponseSchedule value = fragment.getViewModel().getSchedule().getValue();
        if (value != null) {
            // which indexes the label list directly; a label that matches none of the three
            // resources is ignored.
            String str = (String) menuItems.get(which);
            if (Intrinsics.areEqual(str, fragment.getString(R.string.copy_schedule))) {
                fragment.openEditor(null, EditAction.COPY);
            } else if (Intrinsics.areEqual(str, fragment.getString(R.string.modify))) {
                // isRepeat is compared with Boolean.TRUE, so a null flag counts as not repeating.
                if (Intrinsics.areEqual(value.isRepeat(), Boolean.TRUE)) {
                    fragment.showOptionsDialog(ArraysKt.asList(new Integer[]{R.string.modify_only_current, R.string.modify_only_follow, R.string.modify_all_schedules}), EditAction.MODIFY);
                } else {
                    // A schedule that does not repeat is edited with scope NONE.
                    fragment.openEditor(RecurrenceScope.NONE, EditAction.MODIFY);
                }
            } else if (Intrinsics.areEqual(str, fragment.getString(R.string.delete))) {
                if (Intrinsics.areEqual(value.isRepeat(), Boolean.TRUE)) {
                    fragment.showOptionsDialog(ArraysKt.asList(new Integer[]{R.string.delete_only_current, R.string.delete_only_follow, R.string.delete_all_schedules}), EditAction.DELETE);
                } else {
                    // Deleting a schedule that does not repeat goes straight to confirmDelete with
                    // scope NONE.
                    fragment.confirmDelete(RecurrenceScope.NONE);
                }
            }
        }
    }
}
