/*
 * Binds the read-receipt info sheet, which requires only the shared title area below its root.
 * inflate builds and optionally attaches the view tree, and bind resolves the title area through
 * BottomSheetTitleLayoutBinding and wraps it.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class BottomSheetReadReceiptInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;

    public BottomSheetReadReceiptInfoBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetReadReceiptInfoBinding inflate(LayoutInflater inflater) {
        // The short form inflates without a parent, so the returned root is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static BottomSheetReadReceiptInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to the parent only when asked. Passing true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_read_receipt_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetReadReceiptInfoBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.layout_bottom_sheet_title;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The nested bind requires the close button, divider, both buttons and the title text
            // inside the title area. Any of them missing throws from there, not from the message
            // below.
            BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);
            return new BottomSheetReadReceiptInfoBinding((LinearLayout) rootView, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
