/*
 * Binds the item_side_menu_child layout, a RelativeLayout holding an icon, a title, an action
 * button and a badge text. inflate builds the tree under the given parent and hands the root to
 * bind. bind resolves side_menu_child_icon_image, title_text, action_button and badge_text in that
 * order, stopping at the first absent id, and calls the constructor only after all four succeed.
 * The fields are final, so a binding always refers to the same four children.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSideMenuChildBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView badgeText;

    public ItemSideMenuChildBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull ImageButton actionButton, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSideMenuChildBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; the parent lends layout params and gets the
        // root through addView only on request.
        View root = inflater.inflate(R.layout.item_side_menu_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSideMenuChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon uses the side_menu_child_ prefixed id while the other three use plain ids,
            // so the layout must define each of these exact names.
            id = R.id.side_menu_child_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            return new ItemSideMenuChildBinding((RelativeLayout) rootView, iconImage, titleText,
                    actionButton, badgeText);
        }
        // For example, a layout with only the icon and title reports
        // kr.co.solvemex.office:id/action_button, the third id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
