/*
 * Shared callback object that several screens use both as a LiveData Observer and as an
 * ActivityResultCallback, with the behaviour picked by the kind number given at construction.
 * onActivityResult always treats the target as a PostWriteFragment and forwards URIs picked in
 * another activity. onChanged switches on kind and pushes the observed value into the target
 * fragment's view binding. It handles attachment lists and counts for a post being read, the
 * work-place list with its empty state, or the repeat-rule list with its detail section.
 */
package app.ui;

import app.util.FormatsKt;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WorkPlaceAdapter;
import kotlin.collections.CollectionsKt;
import app.date.DateConverter;
import app.hr.ui.WorkPlaceManagementFragment;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.util3.ViewKt;

import calendar.model.RepeatRule;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.FragmentWorkPlaceManagementBinding;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

public final class ResultHandler implements Observer, ActivityResultCallback {
    /**
     * Only onChanged reads this; onActivityResult ignores it.
     */
    public final int kind;
    /**
     * Stored untyped and cast in each branch, so the caller must pair kind with the matching
     * fragment type or the cast throws ClassCastException.
     */
    public final Object target;

    public ResultHandler(final Fragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(final Object o) {
        final PostWriteFragment postWriteFragment = (PostWriteFragment)this.target;
        final ActivityResult result = (ActivityResult)o;
        final int none = PostWriteFragment.NONE;
        // -1 is Activity.RESULT_OK; a cancelled or failed pick returns here without touching the
        // fragment.
        if (result.getResultCode() != -1) {
            return;
        }

        // A single pick arrives as the intent data, a multiple pick as clip data
        final Intent data = result.getData();
        if (data != null) {
            final Uri data2 = data.getData();
            if (data2 != null) {
                // When a single URI is present the clip data is never read, even if it also holds
                // items.
                postWriteFragment.handleSelectedUris(CollectionsKt.listOf(data2));
                return;
            }
        }

        // With no intent data at all, neither handleSelectedUris call runs.
        final Intent data3 = result.getData();
        if (data3 != null) {
            final ClipData clipData = data3.getClipData();
            if (clipData != null) {
                final ArrayList list = new ArrayList();
                // Items without a URI are skipped, so a clip of three items where one has no URI
                // yields a two-element list; the list is forwarded even if it ends up empty.
                for (int itemCount = clipData.getItemCount(), i = 0; i < itemCount; ++i) {
                    final Uri uri = (clipData.getItemAt(i)).getUri();
                    if (uri != null) {
                        list.add(uri);
                    }
                }
                postWriteFragment.handleSelectedUris(list);
            }
        }
    }

    // kind 0: post read attachments, 2: work places, any other: repeat rule selection
    @Override
    public void onChanged(final Object o) {
        final int kind = this.kind;
        int n = 0;
        switch (kind) {
            default: {
                final SelectRepeatBottomSheet selectRepeatBottomSheet = (SelectRepeatBottomSheet)this.target;
                final RepeatRule repeatRule = (RepeatRule)o;
                final int noValue = SelectRepeatBottomSheet.NO_VALUE;
                final BottomSheetSelectRepeatBinding bottomSheetSelectRepeatBinding = (BottomSheetSelectRepeatBinding)selectRepeatBottomSheet.binding;
                if (bottomSheetSelectRepeatBinding != null) {
                    // Redraws every row for the new rule; a null binding, such as after the view
                    // is destroyed, makes the whole branch a no-op.
                    final RecyclerView.Adapter repeatRuleAdapter = bottomSheetSelectRepeatBinding.selectRepeatList.getAdapter();
                    if (repeatRuleAdapter != null) {
                        repeatRuleAdapter.notifyDataSetChanged();
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so the detail section shows for any
                    // rule except RepeatRule.NONE.
                    bottomSheetSelectRepeatBinding.selectRepeatDetailLayout.setVisibility((repeatRule == RepeatRule.NONE) ? 8 : 0);
                    return;
                }
                break;
            }
            case 2: {
                final WorkPlaceManagementFragment workPlaceManagementFragment = (WorkPlaceManagementFragment)this.target;
                final List list2 = (List)o;
                final int initialPosition = WorkPlaceManagementFragment.INITIAL_POSITION;
                final FragmentWorkPlaceManagementBinding fragmentWorkPlaceManagementBinding = (FragmentWorkPlaceManagementBinding)workPlaceManagementFragment.binding;
                final RecyclerView.Adapter adapter = fragmentWorkPlaceManagementBinding.workPlaceList.getAdapter();
                WorkPlaceAdapter workPlaceAdapter;
                // The list is copied into the adapter only when it is a WorkPlaceAdapter; the
                // empty-state group below is updated either way.
                if (adapter instanceof WorkPlaceAdapter) {
                    workPlaceAdapter = (WorkPlaceAdapter)adapter;
                } else {
                    workPlaceAdapter = null;
                }
                if (workPlaceAdapter != null) {
                    final List workPlaces = list2;
                    // Clearing then adding replaces the adapter's own list in full, so it holds
                    // the same elements as the observed list rather than the list object itself.
                    workPlaceAdapter.places.clear();
                    workPlaceAdapter.places.addAll(workPlaces);
                    workPlaceAdapter.notifyDataSetChanged();
                }
                // An empty list shows the empty-state group; any other list hides it.
                if (list2.isEmpty()) {
                    final FragmentWorkPlaceManagementBinding fragmentWorkPlaceManagementBinding2 = (FragmentWorkPlaceManagementBinding)workPlaceManagementFragment.binding;
                    final Group c = fragmentWorkPlaceManagementBinding2.workPlaceEmptyGroup;
                    ViewKt.show(c);
                    return;
                }
                final FragmentWorkPlaceManagementBinding fragmentWorkPlaceManagementBinding3 = (FragmentWorkPlaceManagementBinding)workPlaceManagementFragment.binding;
                final Group c2 = fragmentWorkPlaceManagementBinding3.workPlaceEmptyGroup;
                ViewKt.gone(c2);
                return;
            }
            case 0: {
                final PostReadFragment postReadFragment = (PostReadFragment)this.target;
                final List list3 = (List)o;
                final PostReadFragment.Companion companion = PostReadFragment.Companion;
                // The count comes from the view model, not from the observed list's size; it
                // drives the expand view, the count text and the group visibility below.
                final int j = postReadFragment.getViewModel().getFileCount();
                final FragmentPostReadBinding fragmentPostReadBinding = (FragmentPostReadBinding)postReadFragment.binding;
                final FragmentPostReadBinding fragmentPostReadBinding2 = fragmentPostReadBinding;
                final ItemExpandLayout itemExpandLayout = fragmentPostReadBinding2.expandLayout;
                itemExpandLayout.submitItems(list3);
                itemExpandLayout.setExpandView(j);
                final FragmentPostReadBinding fragmentPostReadBinding3 = (FragmentPostReadBinding)postReadFragment.binding;
                // With a count of 3 this formats R.string.count_file with 3.
                fragmentPostReadBinding3.postReadFileCount.setText((CharSequence)postReadFragment.getString(R.string.count_file, j));
                final FragmentPostReadBinding fragmentPostReadBinding4 = (FragmentPostReadBinding)postReadFragment.binding;
                // The view model's total size is converted by FormatsKt.convertFileSize and
                // wrapped in parentheses.
                fragmentPostReadBinding4.postReadFileSize.setText((CharSequence)("(" + FormatsKt.convertFileSize(postReadFragment.getViewModel().getFileSize()) + ")"));
                // n is only a flag for a positive count; zero or a negative count hides the whole
                // file group.
                if (j > 0) {
                    n = 1;
                }
                if (n != 0) {
                    final FragmentPostReadBinding fragmentPostReadBinding5 = (FragmentPostReadBinding)postReadFragment.binding;
                    final Group o2 = fragmentPostReadBinding5.postReadFileGroup;
                    ViewKt.show(o2);
                    // The save-all view appears only when the logged-in user's data allows file
                    // download.
                    if (OfficeApp.loginUserData.getFileDownload()) {
                        final FragmentPostReadBinding fragmentPostReadBinding6 = (FragmentPostReadBinding)postReadFragment.binding;
                        final TextView m = fragmentPostReadBinding6.postReadFileAllSave;
                        ViewKt.show(m);
                        return;
                    }
                    final FragmentPostReadBinding fragmentPostReadBinding7 = (FragmentPostReadBinding)postReadFragment.binding;
                    final TextView m2 = fragmentPostReadBinding7.postReadFileAllSave;
                    ViewKt.gone(m2);
                    return;
                }
                else {
                    final FragmentPostReadBinding fragmentPostReadBinding8 = (FragmentPostReadBinding)postReadFragment.binding;
                    final Group o3 = fragmentPostReadBinding8.postReadFileGroup;
                    ViewKt.gone(o3);
                }
                break;
            }
        }
    }
}
