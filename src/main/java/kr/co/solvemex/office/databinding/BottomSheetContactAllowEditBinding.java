/*
 * Inflates the contact edit-permission sheet and binds its title area. One inflate overload calls
 * the other, which calls bind, and bind delegates the title area to
 * BottomSheetTitleLayoutBinding.bind before building this binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetContactAllowEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;

    public BottomSheetContactAllowEditBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BottomSheetContactAllowEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // This overload inflates with no parent and no attaching, leaving the caller to place the
        // root view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BottomSheetContactAllowEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. It is added to the parent only on request, so
        // passing true with a null parent fails with a NullPointerException at addView.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.bottom_sheet_contact_allow_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BottomSheetContactAllowEditBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared exception. id
        // names the missing view there.
        missingId: {
            id = kr.co.solvemex.office.R.id.titleLayout;
            android.view.View titleLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The nested bind checks the title area's own children in turn, and it throws for any
            // of them that is missing. Its exception propagates out of this method unchanged.
            BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);

            return new BottomSheetContactAllowEditBinding((LinearLayout) rootView, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
