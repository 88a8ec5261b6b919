/*
 * Wraps the single LinearLayout of the item_bold_divider layout, which has no children looked up
 * here; inflate builds it and bind only casts it.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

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

    public static ItemBoldDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while false leaves attaching to the explicit addView
        // below, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_bold_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBoldDividerBinding bind(View rootView) {
        return new ItemBoldDividerBinding((LinearLayout) rootView);
    }
}
