/*
 * Switches VacationDetailFragment between album and list views when a compound button changes. The
 * checked state is mapped to a ViewType, and the button's label is set to name the other view. The
 * fragment's itemExpandLayout is then moved to a position pair chosen by that type.
 */
package app.hr.ui;

import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import office.types.ViewType;

public final class VacationTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VacationDetailFragment owner;

    public VacationTypeCheckListener(VacationDetailFragment vacationDetailFragment) {
        this.owner = vacationDetailFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VacationDetailFragment vacationDetailFragment = this.owner;
        int i = VacationDetailFragment.initialValue;
        Intrinsics.checkNotNullParameter(vacationDetailFragment, "this$0");
        ViewType viewType = ViewType.Companion.fromChecked(isChecked);
        ViewType albumType = ViewType.ALBUM;
        compoundButton.setText(viewType == albumType ? R.string.view_list : R.string.view_album);
        ViewBinding viewBinding = vacationDetailFragment.binding;
        // The binding must be non-null. Album scrolls with (0, 0); any other type scrolls with (1,
        // 2).
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentVacationDetailBinding) viewBinding).itemExpandLayout.scrollToPosition(viewType == albumType ? 0 : 1, viewType == albumType ? 0 : 2);
    }
}
