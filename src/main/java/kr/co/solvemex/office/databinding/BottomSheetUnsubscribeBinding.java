/*
 * Binds the unsubscribe sheet, made of the shared title area and a message text. inflate builds
 * and optionally attaches the view tree, and bind resolves the title area first and then the
 * message.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class BottomSheetUnsubscribeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;
    public final TextView messageText;

    public BottomSheetUnsubscribeBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout,
            TextView messageText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetUnsubscribeBinding inflate(LayoutInflater inflater) {
        // This form inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static BottomSheetUnsubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is added to the parent by hand only when attachToParent is true. In that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_unsubscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetUnsubscribeBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.layout_bottom_sheet_title;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The nested bind throws for its own missing children before message_text is looked
            // up.
            BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top element must be one.
            return new BottomSheetUnsubscribeBinding((LinearLayout) rootView, titleLayout,
                messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
