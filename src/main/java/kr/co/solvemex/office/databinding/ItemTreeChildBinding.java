/*
 * Binds the item_tree_child layout: an ImageButton, a CircleImageView and two TextViews under a
 * RelativeLayout root. inflate inflates the layout, attaches it to parent on request, then checks
 * the four children in a nested chain. Each lookup runs only if the previous one succeeded. When
 * all are present it returns a binding holding them; otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemTreeChildBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton button;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView childAvatar;

    @androidx.annotation.NonNull
    public final android.widget.TextView childName;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Argument order is button, title, childAvatar, childName, the lookup order in inflate, not
     * the field order.
     */
    public ItemTreeChildBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton button, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView childAvatar, @androidx.annotation.NonNull android.widget.TextView childName) {
        this.rootView = rootView;
        this.button = button;
        this.childAvatar = childAvatar;
        this.childName = childName;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemTreeChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        android.view.View root = inflater.inflate(R.layout.item_tree_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.item_child_button;
            android.widget.ImageButton button = (android.widget.ImageButton) ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.item_child_name;
                // The view with id item_child_name goes into title, not childName.
                android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.item_child_profile;
                    de.hdodenhof.circleimageview.CircleImageView childAvatar = (de.hdodenhof.circleimageview.CircleImageView) ViewBindings.findChildViewById(root, id);
                    if (childAvatar != null) {
                        id = R.id.item_child_subtitle;
                        // The view with id item_child_subtitle goes into childName.
                        android.widget.TextView childName = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                        if (childName != null) {
                            return new kr.co.solvemex.office.databinding.ItemTreeChildBinding((android.widget.RelativeLayout) root, button, title, childAvatar, childName);
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the failed lookup: if button and title exist but item_child_profile does
        // not, the message names item_child_profile, and item_child_subtitle is never searched.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
