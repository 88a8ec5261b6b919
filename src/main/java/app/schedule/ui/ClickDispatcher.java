/*
 * Routes a dialog's button clicks to one of two bottom sheets, chosen by the type code given at
 * construction. Type 0 treats the target as a SelectAlarmReceiverFragment; any other type treats
 * it as a SelectRepeatBottomSheet.
 */
package app.schedule.ui;

import android.content.DialogInterface;

import app.mail.select.BaseBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;

    public final Object target;

    public ClickDispatcher(BaseBottomSheet target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The type must match the sheet passed in, or the cast below throws ClassCastException.
        switch (type) {
            case 0:
                SelectAlarmReceiverFragment fragment = (SelectAlarmReceiverFragment) target;
                int i = SelectAlarmReceiverFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 0 sets submitted and closes the sheet; index 1 calls submitSelection; any
                // other index does nothing.
                if (which == 0) {
                    fragment.submitted = true;
                    fragment.dismiss();
                    return;
                }
                if (which == 1) {
                    fragment.submitSelection();
                }
                return;
            default:
                SelectRepeatBottomSheet fragment1 = (SelectRepeatBottomSheet) target;
                int i1 = SelectRepeatBottomSheet.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Same pattern for the repeat sheet: index 0 sets hasPendingChanges and dismisses,
                // and index 1 returns the repeat result.
                if (which == 0) {
                    fragment1.hasPendingChanges = true;
                    fragment1.dismiss();
                    return;
                }
                if (which == 1) {
                    fragment1.returnRepeatResult();
                }
        }
    }
}
