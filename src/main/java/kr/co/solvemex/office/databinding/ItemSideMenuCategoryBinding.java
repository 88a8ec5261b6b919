/*
 * Binds the item_side_menu_category layout, a ConstraintLayout with an ImageView and a TextView.
 * inflate builds the tree under the given parent and passes its root to bind. bind looks these up
 * under side_menu_category_icon_image and side_menu_category_label_text and stores them as
 * iconImage and labelText, constructing the binding only when both are found.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSideMenuCategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemSideMenuCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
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
    public static ItemSideMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the non-null parent supplies layout params and
        // receives the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_side_menu_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSideMenuCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the child that was not
        // found; with both absent, that is side_menu_category_icon_image.
        missingId: {
            id = R.id.side_menu_category_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.side_menu_category_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemSideMenuCategoryBinding((ConstraintLayout) rootView, iconImage,
                    labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
