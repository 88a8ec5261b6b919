/*
 * When the watched view gains focus, selects the months edit field's option in the owning repeat
 * sheet, passing false and the monthly control's id. Losing focus leaves the selection unchanged.
 */
package app.schedule.ui;

import android.view.View;

import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding;

public final class TimeFocusListener implements View.OnFocusChangeListener {
    public final CustomRepeatBottomSheet owner;
    public final BottomSheetSelectCustomRepeatBinding binding;

    public TimeFocusListener(CustomRepeatBottomSheet customRepeatBottomSheet, BottomSheetSelectCustomRepeatBinding bottomSheetSelectCustomRepeatBinding) {
        this.owner = customRepeatBottomSheet;
        this.binding = bottomSheetSelectCustomRepeatBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomRepeatBottomSheet owner = this.owner;
        BottomSheetSelectCustomRepeatBinding binding = this.binding;
        if (hasFocus) {
            // The monthly id accompanies the months field in the same way that the weekly id
            // accompanies the weeks field.
            owner.selectOption(binding.selectCustomRepeatMonthsEdit.getId(), false, binding.monthly.getId());
        }
    }
}
