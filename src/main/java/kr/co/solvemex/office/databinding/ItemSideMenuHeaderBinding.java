/*
 * Binds the item_side_menu_header layout: inflate builds the view tree, looks up an ImageView and
 * a TextView by id beneath the RelativeLayout root, and keeps all three in final fields. With no
 * bind method, the lookups run only inside inflate. A missing child ends in a NullPointerException
 * naming its id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemSideMenuHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemSideMenuHeaderBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageView icon, @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemSideMenuHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // while parent still supplies layout params; attaching is then done by hand. With
        // attachToParent true, parent must not be null.
        android.view.View root = inflater.inflate(R.layout.item_side_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.side_menu_header_icon;
            android.widget.ImageView icon = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.side_menu_header_title;
                android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    return new kr.co.solvemex.office.databinding.ItemSideMenuHeaderBinding((android.widget.RelativeLayout) root, icon, title);
                }
            }
            break missingId;
        }
        // Only the break reaches here, with id still on the lookup that failed; for example, a
        // missing title gives a message ending in a name of the form
        // package:id/side_menu_header_title.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
