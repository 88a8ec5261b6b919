/*
 * Saves the list style chosen in a post list's radio group to shared preferences, then rebinds the
 * list so its rows reflect the new choice.
 */
package app.ui;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.support.AppSharedPreferences;
import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentPostListBinding;

public final class PostListCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final PostListFragment fragment;

    public PostListCheckListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        final PostListFragment postListFragment = fragment;
        AppSharedPreferences prefs = OfficeApp.Companion.getPrefs();
        // Stores true only when the checked id is radioListGeneral; any other button, or -1 after
        // clearCheck, stores false, and apply writes asynchronously.
        prefs.getPrefs().edit().putBoolean(prefs.getListBoardKey(), i == R.id.radioListGeneral).apply();
        ViewBinding binding = postListFragment.binding;
        RecyclerView.Adapter adapter = ((FragmentPostListBinding) binding).postListRecyclerView.getAdapter();
        // If the list has no adapter yet, only the preference is saved.
        if (adapter == null) {
            return;
        }
        // Rebind every item so the list picks up the new setting
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

}
