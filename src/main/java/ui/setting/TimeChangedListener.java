/*
 * Writes the time picked on a TimePicker into whichever of the two time labels on the
 * do-not-disturb screen is currently selected. Both hour and minute are zero-padded and joined
 * with a colon.
 */
package ui.setting;

import android.widget.TimePicker;

import java.util.Arrays;

import app.mail.select.BindingFragment;
import androidx.viewbinding.ViewBinding;
import kr.co.solvemex.office.databinding.FragmentNotDisturbTimeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final NotDisturbTimeFragment fragment;

    public TimeChangedListener(NotDisturbTimeFragment notDisturbTimeFragment) {
        this.fragment = notDisturbTimeFragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        BindingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // %02d pads to two digits; for example, hour 7 and minute 5 give "07" and "05", so time
        // becomes "07:05".
        String hourText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay)}, 1));
        Intrinsics.checkNotNullExpressionValue(hourText, "format(format, *args)");
        String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
        Intrinsics.checkNotNullExpressionValue(minuteText, "format(format, *args)");
        String time = hourText + ":" + minuteText;
        // checkNotNull throws a NullPointerException when the binding is null, for instance once
        // the fragment's view has been torn down.
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The start label wins when it is selected and the method returns at once, so the end
        // label is never touched in that case.
        if (((FragmentNotDisturbTimeBinding) binding).startTimeText.isSelected()) {
            ViewBinding startBinding = fragment.binding;
            Intrinsics.checkNotNull(startBinding);
            ((FragmentNotDisturbTimeBinding) startBinding).startTimeText.setText(time);
            return;
        }
        ViewBinding checkBinding = fragment.binding;
        Intrinsics.checkNotNull(checkBinding);
        // When neither label is selected, the picked time is dropped and no label changes.
        if (((FragmentNotDisturbTimeBinding) checkBinding).endTv.isSelected()) {
            ViewBinding endBinding = fragment.binding;
            Intrinsics.checkNotNull(endBinding);
            ((FragmentNotDisturbTimeBinding) endBinding).endTv.setText(time);
        }
    }
}
