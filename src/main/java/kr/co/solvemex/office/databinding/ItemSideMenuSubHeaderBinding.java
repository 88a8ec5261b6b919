/*
 * Binds the item_side_menu_sub_header layout: two TextViews, subtitle and title, under a
 * ConstraintLayout root. inflate inflates the layout, attaches it to parent on request and passes
 * the root to bind. bind looks up subtitle first, then title, and either returns a binding holding
 * all three views or throws a NullPointerException naming the first id it could not find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSideMenuSubHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemSideMenuSubHeaderBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView subtitle, @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static ItemSideMenuSubHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps root as the layout's own top view for
        // bind, while parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_side_menu_sub_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSideMenuSubHeaderBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemSideMenuSubHeaderBinding((ConstraintLayout) rootView, subtitle, title);
        }
        // For example, if subtitle exists but title does not, id is R.id.title here and the
        // message ends with its resource name, of the form package:id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
