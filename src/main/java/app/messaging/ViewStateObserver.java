/*
 * Gives several fragments one class that is both a swipe-refresh listener and a LiveData observer.
 * A refresh resets the alarm list's paging and reloads it. An observed value is routed by caseId
 * to a handler that does one of four things: updates a document's receiver-line expand icon, fills
 * or extends the post list, syncs a work-request toggle, or binds a schedule start time and limits
 * the end date. Each handler casts target and the value to its own types, so caseId, target and
 * the observed data must match.
 */
package app.messaging;

import app.alarm.AlarmListFragment;
import app.approval.DocumentReadFragment;
import app.clicks.PostAdapter;
import app.hr.ui.ChangeWorkCheckRequestDetailFragment;
import app.schedule.ui.ScheduleAddFragment;
import app.ui.PostListFragment;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentPostListBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.ui.alarm.AlarmListViewModel;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;

import office.types.ViewType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kr.co.solvemex.office.R;

// Shared callback class; caseId selects which observer body e() runs.
public final class ViewStateObserver implements androidx.lifecycle.Observer<Object>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only e() reads caseId. a() always casts target to AlarmListFragment, so the target must fit
     * whichever method the caller uses.
     */
    public final int caseId;
    /**
     * Fragment the callbacks act on; every body reads its binding, and a null binding makes
     * checkNotNull throw NullPointerException.
     */
    public final Object target;

    public ViewStateObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        a();
    }

    @Override
    public void onChanged(Object o) {
        e(o);
    }

    /**
     * Pull-to-refresh handler: sets the view model's pageOffset back to 0 before asking it to load
     * alarms for the fragment's current type.
     */
    public void a() {
        AlarmListFragment fragment = (AlarmListFragment) this.target;
        int initialPage = AlarmListFragment.initialPage;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlarmListViewModel model = fragment.getViewModel();
        String type = fragment.getType();
        // Throws NullPointerException before any field is written if the fragment returned no view
        // model.
        Objects.requireNonNull(model);
        model.pageOffset = 0;
        model.loadAlarms(type, 20);
    }

    /**
     * Values 2, 3 and 4 have their own bodies; any other caseId, including 0 and 1, runs the
     * schedule start-time body.
     */
    public void e(Object o) {
        switch (this.caseId) {
            // Shows the observed expanded flag on the receiver line's expand icon, then asks the
            // view model to update its live data; a null flag fails the check first.
            case 2: {
                DocumentReadFragment fragment = (DocumentReadFragment) this.target;
                Boolean expanded = (Boolean) o;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ApprovalItemExpandLayout expandLayout = ((FragmentDocumentReadBinding) binding).receiverLineLayout;
                Intrinsics.checkNotNullExpressionValue(expanded, "it");
                expandLayout.setExpandImage(expanded);
                fragment.getViewModel().updateLiveData();
                return;
            }

            // Reuses an existing PostAdapter, clearing it first when the page index is 0 and
            // appending otherwise. With no PostAdapter yet, a new one is built from a mutable copy
            // of the list. For example, page 0 with 10 posts leaves those 10, and a later page
            // with 10 more makes 20.
            case 3: {
                PostListFragment fragment = (PostListFragment) this.target;
                List list = (List) o;
                int initialValue = PostListFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView.Adapter adapter = ((FragmentPostListBinding) binding).postListRecyclerView.getAdapter();
                boolean isPostAdapter = adapter instanceof PostAdapter;
                PostAdapter result = null;
                PostAdapter existing;
                if (isPostAdapter) {
                    existing = (PostAdapter) adapter;
                } else {
                    existing = null;
                }
                if (existing != null) {
                    Integer integer = fragment.getViewModel().getPageIndex().getValue();
                    // A null page index counts as a later page, so the posts are appended rather
                    // than replacing the old ones.
                    if (integer != null && integer.intValue() == 0) {
                        existing.posts.clear();
                    }
                    existing.posts.addAll(list);
                    existing.notifyDataSetChanged();
                    result = existing;
                }
                // result stays null only when the view had no PostAdapter.
                if (result == null) {
                    androidx.viewbinding.ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((FragmentPostListBinding) binding1).postListRecyclerView
                            .setAdapter(new PostAdapter(CollectionsKt.toMutableList((Collection) list), fragment));
                }
                // On every path the refresh spinner stops and the loading view is set to GONE (8).
                androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((FragmentPostListBinding) binding2).swipeRefreshLayout.setRefreshing(false);
                androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((FragmentPostListBinding) binding3).loadingView.setVisibility(8);
                androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                RecyclerView.Adapter adapter1 = ((FragmentPostListBinding) binding4).postListRecyclerView.getAdapter();
                // The navigation buttons get the adapter's item count, or 0 when the view has no
                // adapter.
                fragment.updateNavigationButtons(adapter1 == null ? 0 : adapter1.getItemCount());
                // In highlight mode, the result-count label is shown, its text taken from the
                // first of title, content or writer found in the search method, else the total
                // label, and the list header is hidden.
                if (fragment.isHighlightEnabled()) {
                    androidx.viewbinding.ViewBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView countView = ((FragmentPostListBinding) binding5).searchResultCount;
                    countView.setVisibility(0);
                    String text;
                    // The checks run in this order, so a search method containing both title and
                    // content gets the title label.
                    if (StringsKt.contains(fragment.getViewModel().getSearchMethod().getValue(), "title", false)) {
                        text = fragment.getString(R.string.search_title);
                    } else if (StringsKt.contains(fragment.getViewModel().getSearchMethod().getValue(), "content", false)) {
                        text = fragment.getString(R.string.search_content);
                    } else if (StringsKt.contains(fragment.getViewModel().getSearchMethod().getValue(), "writer", false)) {
                        text = fragment.getString(R.string.search_writer);
                    } else {
                        text = fragment.getString(R.string.search_total);
                    }
                    Intrinsics.checkNotNullExpressionValue(text, "getString(\n             …e_total\n                )");
                    // Hyphens are removed and the ends trimmed before a space and the result-count
                    // string are added; a label " - Title - " becomes "Title" plus the suffix.
                    countView.setText(StringsKt.trim((CharSequence) StringsKt.replace(text, "-", "", false)).toString() + " " + fragment.getString(R.string.search_result_count));
                    androidx.viewbinding.ViewBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((FragmentPostListBinding) binding6).listHeader.setVisibility(8);
                }
                return;
            }

            // Sets the toggle from the observed view type's checked state, then asks the view
            // model to update its live data; a null value throws at isChecked.
            case 4: {
                ChangeWorkCheckRequestDetailFragment fragment = (ChangeWorkCheckRequestDetailFragment) this.target;
                ViewType viewType = (ViewType) o;
                int defaultArg = ChangeWorkCheckRequestDetailFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentWorkRequestDetailBinding) binding).toggleSwitch.setChecked(viewType.isChecked());
                fragment.getViewModel().updateLiveData();
                return;
            }

            // Binds the observed date-time to the start date and time labels and pickers through
            // bindDateTime, then stops the end date picker from going before that start.
            default:
                ScheduleAddFragment fragment = (ScheduleAddFragment) this.target;
                LocalDateTime time = (LocalDateTime) o;
                int noValue = ScheduleAddFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(time, "dateTime");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView startDate = ((FragmentScheduleAddBinding) binding).scheduleAddStartDate;
                Intrinsics.checkNotNullExpressionValue(startDate, "binding.scheduleAddStartDate");
                androidx.viewbinding.ViewBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                TextView startTime = ((FragmentScheduleAddBinding) binding1).scheduleAddStartTime;
                Intrinsics.checkNotNullExpressionValue(startTime, "binding.scheduleAddStartTime");
                androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                DatePicker startDatePicker = ((FragmentScheduleAddBinding) binding2).lytStartDate;
                Intrinsics.checkNotNullExpressionValue(startDatePicker, "binding.scheduleAddStartDatePicker");
                androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                TimePicker picker = ((FragmentScheduleAddBinding) binding3).scheduleAddStartTimePicker;
                Intrinsics.checkNotNullExpressionValue(picker, "binding.scheduleAddStartTimePicker");
                fragment.bindDateTime(time, startDate, startTime, startDatePicker, picker);
                androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                DatePicker datePicker = ((FragmentScheduleAddBinding) binding4).lytEndDate;
                // Resetting the minimum to epoch 0 first means the next call always changes it
                // from a different value.
                datePicker.setMinDate(0L);
                // The start is converted to epoch milliseconds in the device's default time zone,
                // so the same LocalDateTime gives a different limit under another zone.
                datePicker.setMinDate(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                return;
        }
    }
}
