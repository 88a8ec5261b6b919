/*
 * Binds the item_checkable layout, a ConstraintLayout whose icon_image ImageView and label_text
 * TextView become public fields. inflate builds the view tree and delegates to bind; bind resolves
 * both children and throws if either id is absent, so a binding exists only with every field
 * filled.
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

public final class ItemCheckableBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemCheckableBinding(@NonNull ConstraintLayout rootView,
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

    public static ItemCheckableBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root take its layout params, and false leaves attaching to
        // the addView call, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckableBinding bind(View rootView) {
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
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ItemCheckableBinding((ConstraintLayout) rootView, iconImage, labelText);
        }
        // Reached only after a break; getResourceName gives the full id name, such as
        // kr.co.solvemex.office:id/label_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
