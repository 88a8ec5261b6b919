/*
 * Checked-change handler for a toggle in ChangeWorkCheckRequestDetailFragment. It turns the
 * checked state into a ViewType, sets the button label from that type, and scrolls the fragment's
 * fileList according to the same type.
 */
package app.hr.ui;

import android.widget.CompoundButton;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import office.types.ViewType;

public final class WorkRequestCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ChangeWorkCheckRequestDetailFragment owner;

    public WorkRequestCheckListener2(ChangeWorkCheckRequestDetailFragment changeWorkCheckRequestDetailFragment) {
        this.owner = changeWorkCheckRequestDetailFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChangeWorkCheckRequestDetailFragment changeWorkCheckRequestDetailFragment = this.owner;
        int defaultArg = ChangeWorkCheckRequestDetailFragment.DEFAULT_ARG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeWorkCheckRequestDetailFragment, "this$0");
        ViewType viewType = ViewType.Companion.fromChecked(isChecked);
        // ALBUM gets the view_list label, and every other type gets view_album.
        compoundButton.setText(viewType == ViewType.ALBUM ? R.string.view_list : R.string.view_album);
        androidx.viewbinding.ViewBinding viewBinding = changeWorkCheckRequestDetailFragment.binding;
        // Throws if the owner's binding is null. Otherwise the scroll below passes (0, 0) for
        // ALBUM and (1, 2) for any other ViewType.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((FragmentWorkRequestDetailBinding) viewBinding).fileList.scrollToPosition(viewType == ViewType.ALBUM ? 0 : 1, viewType != ViewType.ALBUM ? 2 : 0);
    }
}
