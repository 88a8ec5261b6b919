/*
 * Handles checked changes for two kinds of owner, chosen by kind. Kind 0 expects a
 * PostReadFragment, where the toggle switches between album and list views. Any other value
 * expects a ScheduleAddFragment, where the toggle hides or shows the time rows. Owner is stored as
 * Object and cast on each event, so pairing a kind with the wrong fragment type fails with
 * ClassCastException.
 */
package app.ui;

import android.widget.CompoundButton;

import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding;

import androidx.viewbinding.ViewBinding;
import app.mail.select.BindingFragment;
import app.runtime.Checks;
import app.schedule.ui.ScheduleAddFragment;
import office.types.ViewType;
import kr.co.solvemex.office.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object owner;
    public final int kind;

    public CheckedChangeListener(BindingFragment owner, int id) {
        this.kind = id;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility = 0;
        switch (kind) {
            case 0:
                PostReadFragment owner = (PostReadFragment) this.owner;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Checks.checkNotNullParameter(owner, "this$0");
                // The toggle's label names the mode you would switch to: in ALBUM mode it reads
                // view_list, otherwise view_album.
                ViewType viewType = ViewType.Companion.fromChecked(isChecked);
                buttonView.setText(viewType == ViewType.ALBUM ? R.string.view_list : R.string.view_album);
                ViewBinding viewBinding = owner.binding;
                Checks.checkNotNull(viewBinding);
                ((FragmentPostReadBinding) viewBinding).expandLayout.scrollToPosition(viewType == ViewType.ALBUM ? 0 : 1, viewType != ViewType.ALBUM ? 2 : 0);
                return;
            default:
                ScheduleAddFragment owner2 = (ScheduleAddFragment) this.owner;
                int unused = ScheduleAddFragment.NO_VALUE;
                Checks.checkNotNullParameter(owner2, "this$0");
                // Checked gives 8 (View.GONE) and hides both time rows. Unchecked leaves 0
                // (View.VISIBLE) and shows them.
                if (isChecked) {
                    visibility = 8;
                }
                ViewBinding binding = owner2.binding;
                Checks.checkNotNull(binding);
                ((FragmentScheduleAddBinding) binding).startTimeLayout.setVisibility(visibility);
                ViewBinding binding2 = owner2.binding;
                Checks.checkNotNull(binding2);
                ((FragmentScheduleAddBinding) binding2).endTimeLayout.setVisibility(visibility);
                // After the rows change, every picker except index 0 is hidden.
                owner2.hidePickersExcept(0);
                return;
        }

    }
}
