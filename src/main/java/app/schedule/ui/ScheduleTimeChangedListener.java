/*
 * Applies a TimePicker change to the start or end date-time held by ScheduleAddViewModel, keeping
 * the stored date and replacing only the time. The picker id scheduleAddStartTimePicker selects
 * the start; any other id selects the end.
 */
package app.schedule.ui;

import android.widget.TimePicker;

import java.time.LocalDateTime;
import java.time.LocalTime;

import kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

public final class ScheduleTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final ScheduleAddFragment fragment;

    public ScheduleTimeChangedListener(ScheduleAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        ScheduleAddFragment fragment = this.fragment;
        int i = ScheduleAddFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a visible picker (visibility 0) is acted on.
        if (view.getVisibility() == 0) {
            LocalDateTime value;
            if (view.getId() == R.id.scheduleAddStartTimePicker) {
                value = fragment.getViewModel().getStartDateTime().getValue();
            } else {
                value = fragment.getViewModel().getEndDateTime().getValue();
            }
            // Example: hour 8 with minute index 9 gives 08:45 on the stored date.
            if (value == null) {
                value = null;
            } else {
                // The minute picker counts in steps of five.
                value = value.with(LocalTime.of(hour, minute * 5));
            }
            // With no stored value, the current moment is used as it is, so the picked time is
            // dropped.
            if (value == null) {
                value = LocalDateTime.now();
            }
            // Unlike the date listener, this sends the value to the view model even when it has
            // not changed.
            if (view.getId() == R.id.scheduleAddStartTimePicker) {
                ScheduleAddViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(value, "newDateTime");
                viewModel.changeStartTime(value);
                return;
            }
            ScheduleAddViewModel viewModel2 = fragment.getViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "newDateTime");
            viewModel2.syncEndTime(value);
        }
    }
}
