/*
 * One Runnable shared by two unrelated jobs, chosen by the int given to the constructor. A value
 * of 0 resets ContactListFragment's search and selection UI. Any other value scrolls a
 * ScheduleBottomSheetViewHolder's list to the top.
 */
package app.contact.ui;

import kr.co.solvemex.office.databinding.FragmentContactListBinding;
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRefreshTask implements Runnable {
    /**
     * Selects the branch in run(); the paired object must be of the type that branch casts to, or
     * run throws ClassCastException.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ViewRefreshTask(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ContactListFragment contactListFragment = (ContactListFragment) this.f$0;
                int i = ContactListFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
                ViewBinding viewBinding = contactListFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // Nothing happens until the recycler view has an adapter; the binding itself must
                // be non-null or checkNotNull throws.
                if (((FragmentContactListBinding) viewBinding).contactListRecyclerView.getAdapter() != null) {
                    contactListFragment.hideSearchBar();
                    contactListFragment.closeSelectionMode();
                    return;
                }
                return;
            default:
                ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder scheduleBottomSheetViewHolder = (ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder) this.f$0;
                int i2 = ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(scheduleBottomSheetViewHolder, "this$0");
                // Jumps to position 0 without smooth scrolling.
                scheduleBottomSheetViewHolder.binding.itemScheduleRecyclerView.scrollToPosition(0);
                return;
        }
    }
}
