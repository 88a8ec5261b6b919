/*
 * A deferred step for ScheduleFragment. When items is non-empty, it reads the fragment's binding,
 * redraws the schedule rows of the list's adapter and then queues the next step on the schedule
 * list together with newItems.
 */
package app.schedule.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.mail.select.BindingFragment;
import app.schedule.ScheduleAdapter;

import java.util.Collection;
import java.util.List;

import kr.co.solvemex.office.databinding.FragmentScheduleBinding;
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule;

/**
 * Redraws every ResponseSchedule row of the schedule adapter, then posts a follow-up with
 * newItems to the list.
 */
public final class ScheduleRefreshRunnable implements Runnable {
    /**
     * Used only as an emptiness test; its elements are never read.
     */
    public final List items;
    public final ScheduleFragment fragment;
    /**
     * Passed on untouched to the step posted at the end.
     */
    public final List newItems;

    public ScheduleRefreshRunnable(List items, ScheduleFragment fragment, List newItems) {
        this.items = items;
        this.fragment = fragment;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        Collection items = this.items;
        BindingFragment owner = this.fragment;
        List newItems = this.newItems;
        // An empty list skips everything, including the follow-up post.
        if (!items.isEmpty()) {
            androidx.viewbinding.ViewBinding binding = owner.binding;
            // Throws if the fragment's binding is null at this point.
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            RecyclerView.Adapter adapter = ((FragmentScheduleBinding) binding).scheduleList.getAdapter();
            ScheduleAdapter scheduleAdapter;
            // With any other adapter type, the redraw is skipped but the follow-up is still
            // posted.
            if (adapter instanceof ScheduleAdapter) {
                scheduleAdapter = (ScheduleAdapter) adapter;
            } else {
                scheduleAdapter = null;
            }
            if (scheduleAdapter != null) {
                // Each row is redrawn by its index in the list as it was read.
                Iterable currentList = scheduleAdapter.getCurrentList();
                int index = 0;
                for (Object item : currentList) {
                    int next = index + 1;
                    // index goes negative only after more than Integer.MAX_VALUE elements; at that
                    // point the Kotlin helper throws.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // For a list [x, scheduleA, y, scheduleB], where x and y are not
                    // ResponseSchedule, only positions 1 and 3 are redrawn.
                    if (item instanceof ResponseSchedule) {
                        scheduleAdapter.notifyItemChanged(index);
                    }
                    index = next;
                }
            }
            // The binding is read and checked again before posting; the posted step runs later
            // from the view's message queue, not inside this call.
            androidx.viewbinding.ViewBinding currentBinding = owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
            ((FragmentScheduleBinding) currentBinding).scheduleList.post(new io.sentry.android.core.h_2(owner, newItems, 1));
        }
    }
}
