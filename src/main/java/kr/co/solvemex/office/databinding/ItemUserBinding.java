package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a user row with a check box, a name and an avatar image under a LinearLayout root.
 */
public final class ItemUserBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

    /** The same view as checkbox, under the name the shared click handler reads. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox b;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;

    @androidx.annotation.NonNull
    public final android.widget.TextView name;

    /** The same views as checkbox and image, under the names the member list uses. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView itemUserProfile;

    public ItemUserBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatCheckBox checkbox, @androidx.annotation.NonNull android.widget.TextView name, @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView image) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.b = checkbox;
        this.image = image;
        this.name = name;
        this.checkBox = checkbox;
        this.itemUserProfile = image;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemUserBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true, so
        // parent must not be null then.
        android.view.View root = inflater.inflate(2131493084, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Lookups run checkbox, name, image; the first missing one stops the chain with id still
        // set to it.
        missingId: {
            id = 2131297168;
            androidx.appcompat.widget.AppCompatCheckBox checkbox = (androidx.appcompat.widget.AppCompatCheckBox) ViewBindings.findChildViewById(root, id);
            if (checkbox != null) {
                id = 2131297173;
                android.widget.TextView name = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = 2131297174;
                    de.hdodenhof.circleimageview.CircleImageView image = (de.hdodenhof.circleimageview.CircleImageView) ViewBindings.findChildViewById(root, id);
                    if (image != null) {
                        // The constructor takes name before image, matching this lookup order
                        // rather than the field order.
                        return new kr.co.solvemex.office.databinding.ItemUserBinding((android.widget.LinearLayout) root, checkbox, name, image);
                    }
                }
            }
            break missingId;
        }
        // Converts the id of the first missing child into its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
