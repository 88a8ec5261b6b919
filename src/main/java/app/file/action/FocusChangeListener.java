/*
 * Mirrors focus changes into one of two bottom sheets, chosen by kind. Kind 0 ticks the share
 * sheet's check box while the watched view has focus and clears it when focus leaves. Any other
 * kind clicks the repeat-count option of a repeat-selection binding. Each branch casts target, so
 * its type must match the kind.
 */
package app.file.action;

import android.view.View;
import android.widget.CheckBox;

import app.mail.select.BaseBottomSheet;
import app.schedule.ui.SelectRepeatBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.BottomSheetShareDirBinding;

/**
 * 포커스 변경 리스너
 * kind 0: 포커스 상태를 체크박스에 반영, 그 외: 반복 선택 항목 클릭
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                BaseBottomSheet sheet = (ShareDirBottomSheet) this.target;
                int position = ShareDirBottomSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                BottomSheetShareDirBinding binding = (BottomSheetShareDirBinding) sheet.binding;
                CheckBox checkBox;
                // A null binding means the sheet's view is gone, so the change is skipped instead
                // of failing.
                if (binding == null) {
                    checkBox = null;
                } else {
                    checkBox = binding.checkBox;
                }

                if (checkBox != null) {
                    checkBox.setChecked(hasFocus);
                }
                return;
            }
            default: {
                BottomSheetSelectRepeatBinding binding = (BottomSheetSelectRepeatBinding) this.target;
                int noValue = SelectRepeatBottomSheet.NO_VALUE;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Runs both when focus is gained and when it is lost, because hasFocus is not
                // consulted.
                binding.repeatCountOption.performClick();
                return;
            }
        }
    }
}
