package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings divider. The root RelativeLayout is the only view it holds.
 */
public final class ItemSettingDividerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public ItemSettingDividerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
