/*
 * Binds the item_viewable_department layout: an ImageButton, an ImageView and a TextView under a
 * RelativeLayout root. inflate inflates the layout, attaches it on request and passes the root to
 * bind, which looks up button, employees_icon and department_name in that order. The ImageView
 * must exist for bind to succeed, yet the constructor does not keep it, so callers reach only
 * button, departmentName and the root.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemViewableDepartmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton button;

    @androidx.annotation.NonNull
    public final android.widget.TextView departmentName;

    /**
     * employeesIcon is accepted but not assigned to any field.
     */
    public ItemViewableDepartmentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton button, @androidx.annotation.NonNull android.widget.ImageView employeesIcon, @androidx.annotation.NonNull android.widget.TextView departmentName) {
        this.rootView = rootView;
        this.button = button;
        this.departmentName = departmentName;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static ItemViewableDepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params while attachment waits for the explicit addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_viewable_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewableDepartmentBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.employees_icon;
            ImageView employeesIcon = ViewBindings.findChildViewById(rootView, id);
            if (employeesIcon == null) {
                break missingId;
            }
            id = R.id.department_name;
            TextView departmentName = ViewBindings.findChildViewById(rootView, id);
            if (departmentName == null) {
                break missingId;
            }
            // Casting throws ClassCastException if the given root is not a RelativeLayout.
            return new ItemViewableDepartmentBinding((RelativeLayout) rootView, button,
                employeesIcon, departmentName);
        }
        // A missing employees_icon with button present gives a message ending in the resource name
        // of employees_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
