/*
 * Rebuilds the start or end date-time of the schedule being added when one of its DatePickers
 * changes, and passes it to ScheduleAddViewModel. The picker id chooses the side: lytStartDate
 * means start, and any other id means end. The picked date is joined with the time from the
 * matching TimePicker, or midnight when the all-day switch is on. The view model is told only when
 * the result differs from its current value.
 */
package app.schedule.ui;

import android.widget.DatePicker;
import android.widget.TimePicker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import androidx.viewbinding.ViewBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

public final class ScheduleDateChangedListener implements DatePicker.OnDateChangedListener {
    public final ScheduleAddFragment fragment;

    public ScheduleDateChangedListener(ScheduleAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        ScheduleAddFragment fragment = this.fragment;
        int i = ScheduleAddFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Visibility 0 is View.VISIBLE; changes on a hidden picker are ignored.
        if (view.getVisibility() == 0) {
            LocalDateTime value;
            LocalDateTime value2;
            TimePicker timePicker;
            if (view.getId() == R.id.lytStartDate) {
                value = fragment.getViewModel().getStartDateTime().getValue();
            } else {
                value = fragment.getViewModel().getEndDateTime().getValue();
            }
            // With no stored value, value2 stays null and the date falls back to today further
            // down, so the picked date is dropped.
            if (value == null) {
                value2 = null;
            } else {
                value2 = value.with(LocalDate.of(year, month + 1, dayOfMonth));
            }
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            LocalTime localTime;
            // The binding must exist here; checkNotNull throws if it is null.
            if (!((FragmentScheduleAddBinding) viewBinding).switchAllDay.isChecked()) {
                if (view.getId() == R.id.lytStartDate) {
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    timePicker = ((FragmentScheduleAddBinding) viewBinding2).scheduleAddStartTimePicker;
                } else {
                    ViewBinding viewBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    timePicker = ((FragmentScheduleAddBinding) viewBinding3).scheduleAddEndTimePicker;
                }
                // The minute picker counts in steps of five.
                localTime = LocalTime.of(timePicker.getHour(), timePicker.getMinute() * 5);
            } else {
                // All-day schedules use LocalTime.MIN, which is 00:00.
                localTime = LocalTime.MIN;
            }
            LocalDate localDate;
            if (value2 == null) {
                localDate = null;
            } else {
                localDate = value2.toLocalDate();
            }
            if (localDate == null) {
                localDate = LocalDate.now();
            }
            LocalDateTime of = LocalDateTime.of(localDate, localTime);
            if (view.getId() == R.id.lytStartDate) {
                // Only a changed value reaches the view model: start goes to changeStartTime and
                // end goes to syncEndTime.
                if (!Intrinsics.areEqual(of, fragment.getViewModel().getStartDateTime().getValue())) {
                    ScheduleAddViewModel viewModel = fragment.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(of, "newDateTime");
                    viewModel.changeStartTime(of);
                    return;
                }
                return;
            }
            if (!Intrinsics.areEqual(of, fragment.getViewModel().getEndDateTime().getValue())) {
                ScheduleAddViewModel viewModel2 = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(of, "newDateTime");
                viewModel2.syncEndTime(of);
            }
        }
    }
}
