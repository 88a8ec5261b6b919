/*
 * Holds typed references to a LinearLayout row and its two TextViews from the
 * item_auto_completed_search layout. Callers either inflate the layout, which builds the row and
 * hands it to bind, or pass an already built row straight to bind. bind looks each child up by id
 * and calls the constructor only after every lookup succeeds, so each final field is set once and
 * is never null.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemAutoCompletedSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public ItemAutoCompletedSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ItemAutoCompletedSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent so the row takes layout params from it, but false keeps the
        // row detached; attaching happens below only on request, and a null parent with
        // attachToParent true would throw from addView.
        View root = inflater.inflate(R.layout.item_auto_completed_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAutoCompletedSearchBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another view type throws
            // ClassCastException here.
            return new ItemAutoCompletedSearchBinding((LinearLayout) rootView, primaryText,
                secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
