/*
 * Routes a tap in the work-check options menu to the matching screen. The tapped label is compared
 * against string resources that are read when the tap happens, so the menu list must be built from
 * those same strings. Most entries open a fragment directly, while the remote work location entry
 * first asks the common repository and lets WorkPlaceRouteHandler pick the destination.
 */
package app.hr.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import app.mail.select.BaseFragment;
import app.repository.HrWorkRepository;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel;
import kr.co.solvemex.office.R;

public final class WorkCheckMenuClickListener implements DialogInterface.OnClickListener {
    public final List menus;
    public final WorkCheckFragment owner;

    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        List list = menus;
        WorkCheckFragment workCheckFragment = owner;
        Intrinsics.checkNotNullParameter(list, "$menus");
        Intrinsics.checkNotNullParameter(workCheckFragment, "this$0");
        // Labels are matched by text, not position, so reordering the menu list does not change
        // where each entry leads.
        String str = (String) list.get(i);
        if (Intrinsics.areEqual(str, workCheckFragment.getString(R.string.check_my_location))) {
            workCheckFragment.showFragmentWithTag(new MyLocationFragment());
        } else if (Intrinsics.areEqual(str, workCheckFragment.getString(R.string.set_work_check_device))) {
            workCheckFragment.showFragmentWithTag(new SetWorkCheckDeviceFragment());
        } else if (Intrinsics.areEqual(str, workCheckFragment.getString(R.string.set_remote_work_location))) {
            // The handler keeps the fragment so that it can navigate once the repository answers.
            WorkCheckViewModel viewModel6 = workCheckFragment.getViewModel();
            final WorkPlaceRouteHandler handler = new WorkPlaceRouteHandler(workCheckFragment);
            Objects.requireNonNull(viewModel6);
            // This entry checks for a registered remote work location before the handler decides where to go.
            viewModel6.getCommonRepository().requestRemoteWorkLocation(new RemoteWorkLocationCheck(handler), null);
        } else if (Intrinsics.areEqual(str, workCheckFragment.getString(R.string.manage_work_place))) {
            // A label that matches none of the four strings does nothing.
            workCheckFragment.showFragmentWithTag(new WorkPlaceManagementFragment());
        }
    }

    public WorkCheckMenuClickListener(List list, WorkCheckFragment workCheckFragment) {
        menus = list;
        owner = workCheckFragment;
    }
}
