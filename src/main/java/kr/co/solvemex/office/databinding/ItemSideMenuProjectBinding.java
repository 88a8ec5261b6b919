/*
 * Binds the item_side_menu_project layout, whose ConstraintLayout root holds an AppCompatButton
 * and a TextView. inflate builds the tree, optionally attaches it to parent, and hands the root to
 * bind, which finds both children by id and packs them into the final fields. bind can also wrap a
 * view tree inflated elsewhere, as long as it has the same ids.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSideMenuProjectBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemSideMenuProjectBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button, @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static ItemSideMenuProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, which bind needs; parent
        // only lends layout params until addView, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_side_menu_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSideMenuProjectBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemSideMenuProjectBinding((ConstraintLayout) rootView, button, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
