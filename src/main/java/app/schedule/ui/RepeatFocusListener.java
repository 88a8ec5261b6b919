/*
 * When the watched view gains focus, selects the weeks edit field's option in the owning repeat
 * sheet, passing false and the weekly control's id. Losing focus changes nothing.
 */
package app.schedule.ui;

import android.view.View;

import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding;

public final class RepeatFocusListener implements View.OnFocusChangeListener {
    public final CustomRepeatBottomSheet owner;
    public final BottomSheetSelectCustomRepeatBinding binding;

    public RepeatFocusListener(CustomRepeatBottomSheet owner, BottomSheetSelectCustomRepeatBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomRepeatBottomSheet owner = this.owner;
        BottomSheetSelectCustomRepeatBinding binding = this.binding;
        if (hasFocus) {
            // The weekly id goes with the weeks field, just as a click on the weekly control does
            // in ClickDispatcher.
            owner.selectOption(binding.selectCustomRepeatWeeksEdit.getId(), false, binding.weekly.getId());
        }
    }
}
