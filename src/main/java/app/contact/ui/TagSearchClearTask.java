/*
 * Runnable that empties the tag-name field of SelectContactTagBottomSheet; each link from binding
 * to text is null-checked, so running after the view is gone does nothing.
 */
package app.contact.ui;

import android.text.Editable;
import android.widget.EditText;

import kr.co.solvemex.office.databinding.BottomSheetSelectContactTagBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TagSearchClearTask implements Runnable {
    public final /* synthetic */ SelectContactTagBottomSheet f$0;

    public /* synthetic */ TagSearchClearTask(SelectContactTagBottomSheet selectContactTagBottomSheet) {
        this.f$0 = selectContactTagBottomSheet;
    }

    @Override
    public final void run() {
        SelectContactTagBottomSheet selectContactTagBottomSheet = this.f$0;
        Intrinsics.checkNotNullParameter(selectContactTagBottomSheet, "this$0");
        int i = SelectContactTagBottomSheet.INITIAL_INDEX;
        // The binding field is read at run time, not capture time, so a posted run sees whether
        // the view still exists.
        BottomSheetSelectContactTagBinding bottomSheetSelectContactTagBinding = (BottomSheetSelectContactTagBinding) selectContactTagBottomSheet.binding;
        if (bottomSheetSelectContactTagBinding != null) {
            EditText editText = bottomSheetSelectContactTagBinding.editTagName;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    // Clearing the Editable in place keeps the same text object on the EditText.
                    text.clear();
                }
            }
        }
    }
}
