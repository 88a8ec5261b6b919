/*
 * Binds the item_media_preview layout, a RelativeLayout with a checkbox and an ImageView. inflate
 * builds the tree and delegates to bind, which resolves check_box and then image_view and
 * constructs the binding only when both are present. The fields are final, so a binding keeps the
 * same views for its whole life.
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

public final class ItemMediaPreviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    public ItemMediaPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ItemMediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the parent serves only for layout params unless
        // addView runs below.
        View root = inflater.inflate(R.layout.item_media_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMediaPreviewBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            // The checkbox is looked up before the image, so a layout missing both reports
            // check_box.
            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            return new ItemMediaPreviewBinding((RelativeLayout) rootView, checkBox, imageView);
        }
        // getResourceName expands the id to its full name, such as
        // kr.co.solvemex.office:id/image_view, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
