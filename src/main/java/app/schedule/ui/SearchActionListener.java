/*
 * Turns the keyboard's search action into a click on position 0 of the schedule screen's
 * suggestion list.
 */
package app.schedule.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mail.select.BindingFragment;
import app.selection.SearchAdapter;

import kr.co.solvemex.office.databinding.FragmentScheduleBinding;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final ScheduleFragment fragment;

    public SearchActionListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BindingFragment owner = this.fragment;
        boolean handled = false;
        // EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            androidx.viewbinding.ViewBinding binding = owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            // The suggestion list, not the view that fired the action, supplies the adapter.
            RecyclerView.Adapter adapter = ((FragmentScheduleBinding) binding).searchSuggestionList.getAdapter();
            SearchAdapter searchAdapter;
            if (adapter instanceof SearchAdapter) {
                searchAdapter = (SearchAdapter) adapter;
            } else {
                searchAdapter = null;
            }
            // Without a SearchAdapter, nothing is clicked.
            if (searchAdapter != null) {
                searchAdapter.listener.onItemClick(0);
            }
            // The search action counts as handled even when no adapter was found, so the editor's
            // default action does not run; every other action id returns false.
            handled = true;
        }
        return handled;
    }
}
