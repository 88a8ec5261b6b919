/*
 * Binds the item_file_filter layout: a FrameLayout root with an ImageView and a TextView. bind
 * finds them under the icon_image and label_text ids, and the constructor stores them as
 * itemFileFilterCheck and itemFileFilterText. Both inflate forms end in bind, so any instance has
 * all three fields set.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemFileFilterBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView itemFileFilterCheck;

    @NonNull
    public final TextView itemFileFilterText;

    /**
     * The parameters iconImage and labelText land in itemFileFilterCheck and itemFileFilterText
     * respectively.
     */
    public ItemFileFilterBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.itemFileFilterCheck = iconImage;
        this.itemFileFilterText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ItemFileFilterBinding inflate(LayoutInflater inflater) {
        // A null parent with false never reaches addView, so this form needs no container.
        return inflate(inflater, null, false);
    }

    public static ItemFileFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only lends layout params before the
        // optional addView.
        View root = inflater.inflate(R.layout.item_file_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFileFilterBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ItemFileFilterBinding((FrameLayout) rootView, iconImage, labelText);
        }
        // getResourceName yields the full name, e.g. kr.co.solvemex.office:id/icon_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
