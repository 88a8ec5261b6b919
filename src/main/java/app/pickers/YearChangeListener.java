/*
 * Value-change listener for a spinner date dialog. It recomputes the day picker by pairing the new
 * value with the year picker's current value and the min and max dates.
 */
package app.pickers;

import android.widget.NumberPicker;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class YearChangeListener implements NumberPicker.OnValueChangeListener {
   public final SpinnerDatePickerDialog dialog;
   public final NumberPicker yearPicker;
   public final LocalDate minDate;
   public final LocalDate maxDate;
   public final NumberPicker dayPicker;

   public YearChangeListener(SpinnerDatePickerDialog dialog, NumberPicker yearPicker, LocalDate minDate, LocalDate maxDate, NumberPicker dayPicker) {
      this.dialog = dialog;
      this.yearPicker = yearPicker;
      this.minDate = minDate;
      this.maxDate = maxDate;
      this.dayPicker = dayPicker;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      SpinnerDatePickerDialog dialog = this.dialog;
      NumberPicker yearPicker = this.yearPicker;
      LocalDate minDate = this.minDate;
      LocalDate maxDate = this.maxDate;
      NumberPicker dayPicker = this.dayPicker;
      int initialValue = SpinnerDatePickerDialog.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Intrinsics.checkNotNullParameter(yearPicker, "$yearPicker");
      Intrinsics.checkNotNullParameter(dayPicker, "$dayPicker");
      int year = yearPicker.getValue();
      Intrinsics.checkNotNullExpressionValue(minDate, "minDate");
      Intrinsics.checkNotNullExpressionValue(maxDate, "maxDate");
      // The new value fills the month position of updateDayPicker. For example, a year picker at
      // 2024 and a new value of 2 call updateDayPicker(2024, 2, ...); no month picker is updated
      // here.
      dialog.updateDayPicker(year, newVal, minDate, maxDate, dayPicker);
   }
}
