/*
 * Handles the keyboard's search action in the document list search field by treating it as a tap
 * on the first search suggestion.
 */
package app.approval;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.solvemex.office.databinding.FragmentDocumentListBinding;
import app.selection.SearchAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DocumentListFragment2 this$0;

    public SearchEditorActionListener(DocumentListFragment2 documentListFragment2) {
        this.this$0 = documentListFragment2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = 0;
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        boolean z = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false, so the field's
        // default handling runs.
        if (i == 3) {
            ViewBinding vb = this.this$0.binding;
            Intrinsics.checkNotNull(vb);
            RecyclerView.Adapter adapter = ((FragmentDocumentListBinding) vb).searchRecyclerView.getAdapter();
            SearchAdapter searchAdapter = null;
            if (adapter instanceof SearchAdapter) {
                searchAdapter = (SearchAdapter) adapter;
            }
            // With no SearchAdapter attached, the action is still consumed, just without selecting
            // anything.
            if (searchAdapter != null) {
                // Position 0 goes to the adapter's click listener, as if the top row were tapped.
                searchAdapter.listener.onItemClick(0);
            }
            z = true;
        }
        return z;
    }
}
