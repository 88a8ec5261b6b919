/*
 * Binds the post-share sheet. inflate builds the view tree, optionally adds it to a parent, and
 * hands it to bind, which requires five children by id in a fixed order. The failure message names
 * the first missing id, and four of the five views are kept as fields.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetPostShareBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icClose;
    public final TextView titleText;

    /**
     * Despite its name, this field holds the view found under the footerText id, because the
     * constructor assigns footerText to it.
     */
    @androidx.annotation.NonNull
    public final TextView share;
    public final EditText comment;

    /**
     * The subtitleText argument is accepted but not stored, so that view is required to exist
     * while no field keeps it.
     */
    public BottomSheetPostShareBinding(ConstraintLayout rootView, ImageView icClose, TextView titleText,
            EditText comment, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.titleText = titleText;
        this.comment = comment;
        this.share = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BottomSheetPostShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // This overload delegates with a null parent and no attaching, so the caller must place
        // the root view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BottomSheetPostShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to the parent by hand after inflating. A
        // null parent then throws at addView.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.bottom_sheet_post_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BottomSheetPostShareBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Lookups run in the order close icon, title text, comment, subtitle, footer. Each one
        // sets id first, so when the block is broken out of, id names the first view that was
        // absent. For example, if the comment exists but the subtitle does not, the message names
        // subtitleText.
        missingId: {
            id = kr.co.solvemex.office.R.id.icClose;
            ImageView icClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.titleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.comment;
            EditText comment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.subtitleText;
            TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.footerText;
            TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed. The arguments follow
            // the constructor's order, not the lookup order.
            return new BottomSheetPostShareBinding((ConstraintLayout) rootView, icClose, titleText, comment, subtitleText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
