package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Unsubscribe sheet: a shared title layout and a message; b() returns the outer LinearLayout.
 */
public final class BottomSheetUnsubscribeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;
    public final TextView messageText;

    public BottomSheetUnsubscribeBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout,
            TextView messageText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
