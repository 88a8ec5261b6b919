/*
 * Switches the document read screen between two tabs. The checked radio button is set bold and the
 * other regular; then radio_button1 shows linearLayout3 and hides commentHistoryList, while
 * radio_button2 does the reverse.
 */
package app.approval;

import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReadTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DocumentReadFragment this$0;

    public ReadTabCheckListener(DocumentReadFragment documentReadFragment) {
        this.this$0 = documentReadFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = DocumentReadFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        ViewBinding vb = this.this$0.binding;
        // The binding must still exist, or checkNotNull throws if the view was destroyed before
        // the callback.
        Intrinsics.checkNotNull(vb);
        RadioButton radioButton1 = ((FragmentDocumentReadBinding) vb).radioButton1;
        // Comparing against the checked id means that -1, sent when the group is cleared, leaves
        // both buttons regular.
        radioButton1.setTypeface(radioButton1.getId() == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ViewBinding vb2 = this.this$0.binding;
        Intrinsics.checkNotNull(vb2);
        RadioButton radioButton2 = ((FragmentDocumentReadBinding) vb2).radioButton2;
        radioButton2.setTypeface(radioButton2.getId() == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Any id other than the two buttons changes only the typefaces and leaves both panels as
        // they were.
        if (i != R.id.radio_button1) {
            if (i == R.id.radio_button2) {
                ViewBinding vb3 = this.this$0.binding;
                // Second tab: linearLayout3 is hidden (8 is gone) and the comment/history list is
                // shown (0 is visible).
                Intrinsics.checkNotNull(vb3);
                ((FragmentDocumentReadBinding) vb3).linearLayout3.setVisibility(8);
                ViewBinding vb4 = this.this$0.binding;
                Intrinsics.checkNotNull(vb4);
                ((FragmentDocumentReadBinding) vb4).commentHistoryList.setVisibility(0);
            }
        } else {
            ViewBinding vb3 = this.this$0.binding;
            Intrinsics.checkNotNull(vb3);
            ((FragmentDocumentReadBinding) vb3).linearLayout3.setVisibility(0);
            ViewBinding vb4 = this.this$0.binding;
            Intrinsics.checkNotNull(vb4);
            ((FragmentDocumentReadBinding) vb4).commentHistoryList.setVisibility(8);
        }
    }
}
