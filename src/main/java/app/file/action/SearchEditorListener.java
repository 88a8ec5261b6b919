/*
 * Checks the search key on the drive list's search field. Only the IME search action, value 3, is
 * handled. Blank text shows an empty-search snackbar and leaves the event unconsumed. Non-empty
 * text hides the keyboard and consumes it.
 */
package app.file.action;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.approval.related.TextUtil;
import app.mail.select.BaseFragment;
import app.util3.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

/**
 * 검색 입력
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {

    public final FileListFragment fragment;

    public SearchEditorListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        FileListFragment fragment = this.fragment;
        int startIndex = FileListFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean flag = false;
        if (actionId == 3) {
            if (TextUtil.textLength(textView, "textView.text") == 0) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Skipped when the fragment has no activity, so a detached fragment shows
                    // nothing.
                    ActivityUtilsKt.showSnackbar(activity, R.string.empty_search);
                }
            } else {
                fragment.hideKeyboard(null);
                flag = true;
            }
        }

        // Returning false for other actions and for blank text lets the editor's default handling
        // run.
        return flag;
    }
}
