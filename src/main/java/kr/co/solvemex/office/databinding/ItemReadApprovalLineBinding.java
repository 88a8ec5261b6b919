/*
 * Binds the item_read_approval_line layout, a LinearLayout root with a titleText TextView and a
 * recyclerView RecyclerView. inflate builds the tree and passes its root to bind; bind resolves
 * titleText first, then recyclerView, and constructs the binding only when both are present. All
 * fields are final and set once by the constructor.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemReadApprovalLineBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemReadApprovalLineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadApprovalLineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and false together mean addView is never called, so this overload needs no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadApprovalLineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the root take its layout params; false leaves attaching to the
        // addView below.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_read_approval_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadApprovalLineBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.titleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemReadApprovalLineBinding((LinearLayout) rootView, titleText, recyclerView);
        }
        // Reached only through a break; for a layout lacking both children, id still holds
        // titleText, so the message names that id in full, e.g.
        // kr.co.solvemex.office:id/titleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
