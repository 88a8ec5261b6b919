/*
 * When the watched view gains focus, selects the option keyed by the years edit field's id in the
 * owning repeat sheet, passing false. Losing focus changes nothing.
 */
package app.schedule.ui;

import android.view.View;

import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding;

public final class ReminderFocusListener implements View.OnFocusChangeListener {
    public final CustomRepeatBottomSheet owner;
    public final BottomSheetSelectCustomRepeatBinding binding;

    public ReminderFocusListener(CustomRepeatBottomSheet customRepeatBottomSheet, BottomSheetSelectCustomRepeatBinding bottomSheetSelectCustomRepeatBinding) {
        this.owner = customRepeatBottomSheet;
        this.binding = bottomSheetSelectCustomRepeatBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomRepeatBottomSheet owner = this.owner;
        BottomSheetSelectCustomRepeatBinding binding = this.binding;
        if (hasFocus) {
            // No period control id is passed here, unlike the weeks and months listeners.
            owner.selectOption(binding.selectCustomRepeatYearsEdit.getId(), false);
        }
    }
}
