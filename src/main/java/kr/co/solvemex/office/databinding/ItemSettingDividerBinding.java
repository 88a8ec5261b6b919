/*
 * Wraps the item_setting_divider layout, whose RelativeLayout root is the only view kept; inflate
 * builds it and bind just casts it, with no child lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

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

    public static ItemSettingDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params; false leaves attaching to the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_setting_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSettingDividerBinding bind(View rootView) {
        // A root that is not a RelativeLayout throws ClassCastException.
        return new ItemSettingDividerBinding((RelativeLayout) rootView);
    }
}
