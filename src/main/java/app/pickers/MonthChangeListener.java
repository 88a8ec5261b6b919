/*
 * Value-change listener for a spinner date dialog. It passes the new value to updateMonthPicker
 * and then to updateDayPicker together with the month picker's value and the min and max dates.
 */
package app.pickers;

import android.widget.NumberPicker;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class MonthChangeListener implements NumberPicker.OnValueChangeListener {
   public final SpinnerDatePickerDialog dialog;
   public final LocalDate minDate;
   public final LocalDate maxDate;
   public final NumberPicker monthPicker;
   public final NumberPicker dayPicker;

   public MonthChangeListener(SpinnerDatePickerDialog dialog, LocalDate minDate, LocalDate maxDate, NumberPicker monthPicker, NumberPicker dayPicker) {
      this.dialog = dialog;
      this.minDate = minDate;
      this.maxDate = maxDate;
      this.monthPicker = monthPicker;
      this.dayPicker = dayPicker;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      SpinnerDatePickerDialog dialog = this.dialog;
      LocalDate minDate = this.minDate;
      LocalDate maxDate = this.maxDate;
      NumberPicker monthPicker = this.monthPicker;
      NumberPicker dayPicker = this.dayPicker;
      int initialValue = SpinnerDatePickerDialog.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Intrinsics.checkNotNullParameter(monthPicker, "$monthPicker");
      Intrinsics.checkNotNullParameter(dayPicker, "$dayPicker");
      Intrinsics.checkNotNullExpressionValue(minDate, "minDate");
      Intrinsics.checkNotNullExpressionValue(maxDate, "maxDate");
      // newVal goes in the position where YearChangeListener passes the year picker's value, so
      // here it is handled as the year.
      dialog.updateMonthPicker(newVal, minDate, maxDate, monthPicker);
      // Runs after updateMonthPicker and reads the month picker only then. The day range is
      // therefore computed for the month as it stands after that update, e.g. after it is held
      // within minDate and maxDate.
      dialog.updateDayPicker(newVal, monthPicker.getValue(), minDate, maxDate, dayPicker);
   }
}
