/*
 * Reacts to the two-entry reminder dialog of MailWriteFragment. Entry 0 opens a date-and-time
 * picker for choosing when the mail is sent, and entry 1 cancels the reservation by clearing the
 * view model's date. Any other index is ignored.
 */
package app.mail;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.pickers.DateTimePickerDialog;
import app.util3.ActivityUtilsKt;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.R;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    public final MailWriteFragment owner;

    public ReminderDialogClickListener(MailWriteFragment mailWriteFragment) {
        this.owner = mailWriteFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MailWriteFragment this$0 = this.owner;
        int i2 = MailWriteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (i != 0) {
            if (i == 1) {
                FragmentActivity W = this$0.getActivity();
                if (W != null) {
                    ActivityUtilsKt.showSnackbar(W, R.string.message_reminder_canceled);
                }
                // The reservation is dropped even when the activity is gone and no snackbar could
                // be shown.
                this$0.getViewModel().getDateData().setValue(null);
            }
        } else {
            // The picker is shown only while the fragment is attached to an activity, because it
            // needs that activity's fragment manager.
            FragmentActivity W = this$0.getActivity();
            if (W != null) {
                Bundle bundle = new Bundle();
                Calendar calendar = Calendar.getInstance();
                // Field 10 is Calendar.HOUR, so the picker starts one hour from now: a tap at
                // 14:20 preselects 15:20.
                calendar.add(10, 1);
                bundle.putBoolean("isAllDay", false);
                bundle.putSerializable("calendar", calendar);
                // The minimum is one second in the past, so the present moment is still selectable
                // when the picker opens.
                bundle.putLong("minDate", System.currentTimeMillis() - 1000);
                bundle.putString("okBtnText", this$0.getString(R.string.select));
                DateTimePickerDialog fragment = new DateTimePickerDialog();
                fragment.setArguments(bundle);
                fragment.show(W.getSupportFragmentManager(), null);
            }
        }
    }
}
