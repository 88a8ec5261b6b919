/*
 * Wraps the item_side_menu_divider layout, whose LinearLayout root is the only view kept; inflate
 * builds it and bind null-checks and casts it, with no child lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.solvemex.office.R;

public final class ItemSideMenuDividerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemSideMenuDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSideMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the addView below; otherwise the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_side_menu_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSideMenuDividerBinding bind(@NonNull View rootView) {
        // An explicit check throws NullPointerException with the message rootView, since the cast
        // below would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSideMenuDividerBinding((LinearLayout) rootView);
    }

}
