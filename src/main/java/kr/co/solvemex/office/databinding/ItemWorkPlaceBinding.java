/*
 * Wraps an already inflated view tree; there is no inflate, so the caller inflates the layout and
 * passes its root to bind. bind requires three children by id, checked in order:
 * itemWorkPlaceName, itemWorkPlaceDelete and itemWorkPlaceAddress. It stores the two TextViews and
 * the ConstraintLayout root, while the ImageView is checked for presence but not kept.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemWorkPlaceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView address;

    @androidx.annotation.NonNull
    public final android.widget.TextView name;

    /**
     * deleteButton is accepted but not assigned, so the binding exposes no handle to it.
     */
    public ItemWorkPlaceBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView name, @androidx.annotation.NonNull android.widget.ImageView deleteButton, @androidx.annotation.NonNull android.widget.TextView address) {
        this.rootView = rootView;
        this.name = name;
        this.address = address;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemWorkPlaceBinding bind(@androidx.annotation.NonNull android.view.View root) {
        int id;
        missingId: {
            id = R.id.itemWorkPlaceName;
            android.widget.TextView name = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (name != null) {
                id = R.id.itemWorkPlaceDelete;
                android.widget.ImageView deleteButton = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
                if (deleteButton != null) {
                    id = R.id.itemWorkPlaceAddress;
                    android.widget.TextView address = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                    if (address != null) {
                        return new kr.co.solvemex.office.databinding.ItemWorkPlaceBinding((androidx.constraintlayout.widget.ConstraintLayout) root, name, deleteButton, address);
                    }
                }
            }
            break missingId;
        }
        // A missing itemWorkPlaceDelete with name present reports that id, and
        // itemWorkPlaceAddress is not looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
