package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a bold divider row. The root LinearLayout is the only view it holds.
 */
public final class ItemBoldDividerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemBoldDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
