/*
 * Binds the item_user layout: inflate builds the view tree and then scans it for three children by
 * id. The root is cast to LinearLayout, the check box to AppCompatCheckBox and the avatar to
 * CircleImageView. A layout whose views have other types therefore fails with ClassCastException,
 * not the NullPointerException used for absent ids. There is no separate bind method; inflate does
 * both steps, and callers read the views through the public final fields.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

/**
 * Holds a user row with a check box, a name and an avatar itemUserProfile under a LinearLayout root.
 */
public final class ItemUserBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView itemUserProfile;

    @androidx.annotation.NonNull
    public final android.widget.TextView name;

    /**
     * Each argument is stored as given. The constructor does no checks of its own, so the non-null
     * contract rests on the caller; inflate meets it by building the binding only after every
     * lookup has succeeded.
     */
    public ItemUserBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox, @androidx.annotation.NonNull android.widget.TextView name, @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView itemUserProfile) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemUserProfile = itemUserProfile;
        this.name = name;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemUserBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated layout itself; parent, if given, only
        // lends layout params until the optional addView.
        android.view.View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Lookups run checkBox, name, itemUserProfile; the first missing one stops the chain with id still
        // set to it.
        missingId: {
            id = R.id.item_user_checkbox;
            androidx.appcompat.widget.AppCompatCheckBox checkBox = (androidx.appcompat.widget.AppCompatCheckBox) ViewBindings.findChildViewById(root, id);
            if (checkBox != null) {
                id = R.id.item_user_name;
                android.widget.TextView name = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = R.id.item_user_profile;
                    de.hdodenhof.circleimageview.CircleImageView itemUserProfile = (de.hdodenhof.circleimageview.CircleImageView) ViewBindings.findChildViewById(root, id);
                    if (itemUserProfile != null) {
                        // The constructor takes name before itemUserProfile, matching this lookup order
                        // rather than the field order.
                        return new kr.co.solvemex.office.databinding.ItemUserBinding((android.widget.LinearLayout) root, checkBox, name, itemUserProfile);
                    }
                }
            }
            break missingId;
        }
        // With checkBox and name found but no item_user_profile, the message ends with that id's
        // resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
