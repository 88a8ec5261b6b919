/*
 * Confirm handler for DateTimePickerDialog. It builds a Calendar from the date and time pickers
 * and returns it as a fragment result keyed by the dialog's simple class name. The result also
 * carries the calendar the dialog started from and the dialog's "value" argument, and the dialog
 * is dismissed afterwards. If the binding or either picker is missing, nothing happens and the
 * dialog stays open.
 */
package app.pickers;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

import app.util3.CalendarUtils;
import calendar.CalendarExt;
import app.util3.FragmentActions;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.DialogDateTimePickerBinding;

public final class CalendarConfirmListener implements View.OnClickListener {
   public final DateTimePickerDialog dialog;
   /**
    * When true, the time picker is ignored and the result is set to midnight of the chosen day.
    */
   public final boolean dateOnly;
   /**
    * The calendar the dialog opened with, returned unchanged as "oldCalendar".
    */
   public final Calendar calendar;

   public CalendarConfirmListener(DateTimePickerDialog dialog, boolean dateOnly, Calendar calendar) {
      this.dialog = dialog;
      this.dateOnly = dateOnly;
      this.calendar = calendar;
   }

   @Override
   public final void onClick(View view) {
      DateTimePickerDialog dialog = this.dialog;
      boolean dateOnly = this.dateOnly;
      Calendar calendar = this.calendar;
      int initialValue = DateTimePickerDialog.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      Intrinsics.checkNotNullParameter(calendar, "$calendar");
      DialogDateTimePickerBinding binding = dialog.getBinding();
      String value = null;
      DatePicker datePicker;
      if (binding == null) {
         datePicker = null;
      } else {
         datePicker = binding.datePicker;
      }

      if (datePicker != null) {
         TimePicker timePicker;
         if (binding == null) {
            timePicker = null;
         } else {
            timePicker = binding.timePicker;
         }

         if (timePicker != null) {
            // Starts from the current time with seconds cleared; date fields are then overwritten
            // from the date picker.
            Calendar selected = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(selected, "");
            CalendarUtils.clearSeconds(selected, 0);
            if (dateOnly) {
               CalendarExt.setMinute(selected, 0);
               CalendarExt.setHour(selected, 0);
            } else {
               // The picker shows steps of the minute interval
               int minute = timePicker.getMinute();
               // A picker value of 3 with an interval of 15 gives minute 45.
               CalendarExt.setMinute(selected, minute * dialog.minuteInterval());
               CalendarExt.setHour(selected, timePicker.getHour());
            }

            CalendarUtils.setDayOfMonth(selected, datePicker.getDayOfMonth());
            CalendarUtils.setMonth(selected, datePicker.getMonth());
            CalendarUtils.setYear(selected, datePicker.getYear());
            String requestKey = DateTimePickerDialog.class.getSimpleName();
            kotlin.Pair[] pairs = new kotlin.Pair[3];
            pairs[0] = new kotlin.Pair<>("calendar", selected);
            pairs[1] = new kotlin.Pair<>("oldCalendar", calendar);
            Bundle arguments = dialog.getArguments();
            // Without arguments, "value" is sent as null.
            String argumentValue = arguments != null ? arguments.getString("value") : value;
            pairs[2] = new kotlin.Pair<>("value", argumentValue);
            FragmentActions.setResult(dialog, requestKey, androidx.core.os.BundleKt.bundleOf(pairs));
            dialog.dismiss();
         }
      }

   }
}
