/*
 * Opens the security-level picker when a label is clicked, preselecting an option from the letters
 * in the label's current text. The chosen option goes to a DocumentWriteActionHandler bound to the
 * same write fragment.
 */
package app.approval;

import app.util3.FragmentActionsKt;
import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;
import app.util3.FragmentActions;
import kr.co.solvemex.office.R;

public final class ApprovalTypeClickListener implements View.OnClickListener {
    public final TextView label;
    public final DocumentWriteFragment fragment;

    public ApprovalTypeClickListener(TextView label, DocumentWriteFragment fragment) {
        this.label = label;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.label;
        DocumentWriteFragment documentWriteFragment = this.fragment;
        CharSequence text = textView.getText();
        int index = 0;
        // Letters are tested case-sensitively in the order S, A, B. For example, "SA" gives index
        // 0, "AB" gives 1, "B" gives 2, and text with none of them gives 3.
        if (StringsKt.contains(text, "S", false)) {
            index = 0;
        } else {
            CharSequence text2 = textView.getText();
            if (StringsKt.contains(text2, "A", false)) {
                index = 1;
            } else {
                CharSequence text3 = textView.getText();
                index = StringsKt.contains(text3, "B", false) ? 2 : 3;
            }
        }
        String[] stringArray = documentWriteFragment.getResources().getStringArray(R.array.security_level_options);
        FragmentActionsKt.showSingleChoiceDialog(documentWriteFragment, R.string.security_level, stringArray, index, new DocumentWriteActionHandler(documentWriteFragment));
    }
}
