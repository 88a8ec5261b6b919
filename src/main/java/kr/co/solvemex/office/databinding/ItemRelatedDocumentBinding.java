/*
 * Binds the item_related_document layout: a RelativeLayout root with an ImageButton and a
 * TextView. Both inflate overloads build the tree and pass its root to bind, which looks up
 * actionButton then titleText and constructs the binding only when both exist. A missing child
 * ends in a NullPointerException naming that child's id in full.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRelatedDocumentBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView titleText;

    public ItemRelatedDocumentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton actionButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelatedDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent with false means addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelatedDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only supplies layout params and must
        // be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_related_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelatedDocumentBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The button is checked first, so a layout missing both views reports actionButton.
            id = kr.co.solvemex.office.R.id.actionButton;
            ImageButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.titleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemRelatedDocumentBinding((RelativeLayout) rootView, actionButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
