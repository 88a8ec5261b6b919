/*
 * Binds the item_select_row layout, a LinearLayout row with an ImageView and a TextView. inflate
 * creates the row under the given parent and hands it to bind, which resolves icon_image and then
 * label_text before constructing the binding. Both fields are final and never null once a binding
 * is returned.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSelectRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemSelectRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, marked non-null, only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.item_select_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the failing child; with both
            // children missing, that is icon_image.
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

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ItemSelectRowBinding((LinearLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
