/*
 * Turns the keyboard's search action in the mail list's search field into a click on the first
 * autocomplete suggestion.
 */
package app.mail2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mail.select.BindingFragment;
import app.selection.SearchAdapter;

import kr.co.solvemex.office.databinding.FragmentMailListBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MailListFragment fragment;
    public SearchEditorActionListener(MailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        BindingFragment fragment = this.fragment;
        int nothingChange = MailListFragment.NO_POSITION;
        SearchAdapter adapter = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean done = false;
        // Only the search action is handled. Other actions return false, so the text view keeps
        // its default behaviour.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            androidx.viewbinding.ViewBinding baseBinding = fragment.binding;
            // Throws if the fragment's binding has been cleared.
            kotlin.jvm.internal.Intrinsics.checkNotNull(baseBinding);
            RecyclerView.Adapter adapter2 = ((FragmentMailListBinding) baseBinding).searchAutoCompleteRecyclerView.getAdapter();
            if (adapter2 instanceof SearchAdapter) {
                adapter = (SearchAdapter) adapter2;
            }
            if (adapter != null) {
                // Position 0 selects the first suggestion. When the list's adapter is not a
                // SearchAdapter, nothing is clicked.
                adapter.listener.onItemClick(0);
            }
            // The search action counts as consumed even when no suggestion was clicked.
            done = true;
        }
        return done;
    }
}
