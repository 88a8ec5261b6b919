/*
 * Gives typed access to R.layout.fragment_menu, an edit Button and a RecyclerView under a
 * LinearLayout root. Its only factory, inflate, inflates the layout, optionally attaches it and
 * looks up both views in one method; there is no bind for an existing tree.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * Binding for the full menu: the edit button and the list of modules.
 */
public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button editButton;

    @NonNull
    public final RecyclerView menuRecyclerView;

    public FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull Button editButton, @NonNull RecyclerView menuRecyclerView) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.menuRecyclerView = menuRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id starts as the edit button's id and changes only if that button exists, so the final
        // throw names whichever view was missing first.
        int id = R.id.edit_button;
        Button editButton = ViewBindings.findChildViewById(root, id);
        if (editButton != null) {
            id = R.id.menu_recycler_view;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(root, id);
            if (menuRecyclerView != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new FragmentMenuBinding((LinearLayout) root, editButton, menuRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
