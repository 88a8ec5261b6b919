/*
 * Stores the end date picked on the repeat sheet's DatePicker in the view model's endDateData.
 */
package app.schedule.ui;

import android.widget.DatePicker;

import java.time.LocalDate;
import java.util.Objects;

import kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatDateChangedListener implements DatePicker.OnDateChangedListener {
    public final SelectRepeatBottomSheet fragment;

    public RepeatDateChangedListener(SelectRepeatBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        SelectRepeatBottomSheet fragment = this.fragment;
        int i = SelectRepeatBottomSheet.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SelectRepeatViewModel viewModel = fragment.getViewModel();
        // DatePicker months start at 0, so 1 is added before building the LocalDate; month 0
        // becomes month 1.
        LocalDate localDate = LocalDate.of(year, month + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(localDate, "of(year, month + 1, date)");

        // Throws NullPointerException if getViewModel returned null, before endDateData is
        // touched.
        Objects.requireNonNull(viewModel);
        viewModel.endDateData.setValue(localDate);
    }
}
