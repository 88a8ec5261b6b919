/*
 * Runs a contact search when the keyboard's search action fires on the list's search field, and
 * shows a warning instead when the field is empty.
 */
package app.contact.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.mail.select.BaseFragment;
import app.approval.related.TextUtil;
import app.util3.ActivityUtilsKt;

import kr.co.solvemex.office.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ ContactListFragment f$0;

    public /* synthetic */ SearchEditorActionListener(ContactListFragment contactListFragment) {
        this.f$0 = contactListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ContactListFragment contactListFragment = this.f$0;
        int i2 = ContactListFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
        boolean z = false;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; other actions fall through and return
        // false.
        if (i == 3) {
            if (TextUtil.textLength(textView, "textView.text") == 0) {
                z = true;
            }
            // An empty query shows a snackbar if an activity is attached and still returns false,
            // so the event is not consumed.
            if (z) {
                FragmentActivity activity = contactListFragment.getActivity();
                if (activity != null) {
                    ActivityUtilsKt.showSnackbar(activity, R.string.warning_search_content);
                }
            } else {
                // Non-empty text reloads the list with null as the first argument and the raw text
                // as the second; returning true consumes the action.
                contactListFragment.getViewModel().refresh(null, textView.getText().toString());
                return true;
            }
        }
        return false;
    }
}
