/*
 * Handles the keyboard action key for two search fields: type 0 lets a post list run its first
 * search suggestion, and any other type makes the zipcode screen press its search button. Other
 * actions return false so the system default applies.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.mail.select.BindingFragment;
import app.selection.SearchAdapter;
import kr.co.solvemex.office.databinding.FragmentPostListBinding;
import kr.co.solvemex.office.databinding.FragmentSearchZipcodeBinding;
import ui.setting.SearchZipcodeFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The parameter type is BindingFragment, but onEditorAction casts target to PostListFragment
     * or SearchZipcodeFragment by type, so the two must agree.
     */
    public EditorActionListener(BindingFragment bindingFragment, int type) {
        this.type = type;
        target = bindingFragment;
    }

    public final int type;
    public final Object target;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (type) {
            case 0:
                final PostListFragment postListFragment = (PostListFragment) target;
                // 3 is the IME search action
                if (i != 3) {
                    return false;
                }
                ViewBinding binding = postListFragment.binding;
                RecyclerView.Adapter adapter = ((FragmentPostListBinding) binding).searchRecyclerView.getAdapter();
                SearchAdapter searchAdapter = null;
                if (adapter instanceof SearchAdapter) {
                    searchAdapter = (SearchAdapter) adapter;
                }
                // With no adapter, or one of another type, nothing is clicked, yet the action
                // still counts as handled.
                if (searchAdapter != null) {
                    searchAdapter.listener.onItemClick(0);
                }
                return true;
            default:
                final SearchZipcodeFragment searchZipcodeFragment = (SearchZipcodeFragment) target;
                if (i != 3) {
                    return false;
                }
                ViewBinding binding2 = searchZipcodeFragment.binding;
                ((FragmentSearchZipcodeBinding) binding2).searchButton.performClick();
                // Returns false even after the click, so the system may still apply its default
                // handling for the action.
                return false;
        }
    }
}
