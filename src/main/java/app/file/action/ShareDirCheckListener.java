/*
 * Makes the share sheet's input container follow a check box. Checking shows the container.
 * Unchecking removes it from layout with GONE, hides the soft keyboard and takes focus off the
 * search field.
 */
package app.file.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.util3.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.BottomSheetShareDirBinding;

/**
 * 공용 선택 체크 리스너
 */
public final class ShareDirCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareDirBottomSheet fragment;

    public ShareDirCheckListener(ShareDirBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareDirBottomSheet fragment = this.fragment;
        int positon = ShareDirBottomSheet.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewGroup container = null;
        BottomSheetShareDirBinding binding = fragment.binding;
        // A null binding means the sheet's view is gone. The view updates are then skipped, but
        // unchecking still hides the keyboard.
        if (binding == null) {
            container = null;
        } else {
            container = binding.layoutContainer;
        }

        if (container != null) {
            container.setVisibility((isChecked ? View.VISIBLE : View.GONE));
        }

        // These steps run only on unchecking; checking never moves focus into the search field.
        if (!isChecked) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ActivityUtilsKt.hideKeyboard(activity);
            }

            binding = fragment.binding;
            if (binding != null) {
                EditText editText = binding.searchEdit;
                if (editText != null) {
                    editText.clearFocus();
                }
            }
        }

    }

}
