/*
 * Binds the item_media layout, a RelativeLayout row with an ImageView and an AppCompatCheckBox.
 * inflate creates the tree with the parent's layout params and passes it to bind, which finds
 * image_view then check_box before constructing the binding. A missing child raises
 * NullPointerException naming that child, so a returned binding never has null fields.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemMediaBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    public ItemMediaBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false leaves attaching to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMediaBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            // image_view is checked first, so when both children are absent the message names
            // image_view.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new ItemMediaBinding((RelativeLayout) rootView, imageView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
