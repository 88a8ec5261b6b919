/*
 * Binds the item_tree_parent layout under a RelativeLayout root. inflate inflates the layout,
 * attaches it to parent on request, and then runs a nested chain of five lookups: a
 * ConstraintLayout, an ImageView, an ImageButton and two TextViews. All five must exist for the
 * binding to be built. The ConstraintLayout is not kept in any field, so only its presence is
 * checked. The first missing child stops the chain and leads to a NullPointerException with its
 * resource name.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemTreeParentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton button;

    @androidx.annotation.NonNull
    public final android.widget.TextView departmentName;

    /**
     * Holds the view with id item_parent_size, passed in as employeesCount.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView itemParentCount;

    /**
     * Holds the view with id item_parent_arrow, passed in as employeesIcon.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;

    /**
     * container is accepted but not stored; employeesIcon goes to icon, employeesCount to
     * itemParentCount, and the rest to fields of the same name.
     */
    public ItemTreeParentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull android.widget.ImageView employeesIcon, @androidx.annotation.NonNull android.widget.ImageButton button, @androidx.annotation.NonNull android.widget.TextView departmentName, @androidx.annotation.NonNull android.widget.TextView employeesCount) {
        this.rootView = rootView;
        this.button = button;
        this.departmentName = departmentName;
        this.itemParentCount = employeesCount;
        this.icon = employeesIcon;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemTreeParentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_tree_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.item_parent_container;
            // item_parent_container is looked up first, so its absence is reported before any of
            // the other four.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = R.id.item_parent_arrow;
                android.widget.ImageView employeesIcon = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
                if (employeesIcon != null) {
                    id = R.id.item_parent_check;
                    android.widget.ImageButton button = (android.widget.ImageButton) ViewBindings.findChildViewById(root, id);
                    if (button != null) {
                        id = R.id.item_parent_name;
                        android.widget.TextView departmentName = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                        if (departmentName != null) {
                            id = R.id.item_parent_size;
                            android.widget.TextView employeesCount = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                            if (employeesCount != null) {
                                return new kr.co.solvemex.office.databinding.ItemTreeParentBinding((android.widget.RelativeLayout) root, container, employeesIcon, button, departmentName, employeesCount);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, a layout with container, arrow and check but no item_parent_name reports
        // that id, and item_parent_size is never looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
