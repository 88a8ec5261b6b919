/*
 * Inflates the row-selection sheet and binds its title area and recycler view. Unlike the other
 * sheet bindings, the lookups run inside inflate, with no separate bind method, so an existing
 * view cannot be wrapped.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class BottomSheetSelectRowBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;
    public final RecyclerView recyclerView;

    public BottomSheetSelectRowBinding(RelativeLayout rootView, BottomSheetTitleLayoutBinding titleLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The view is inflated unattached and is added to the parent only when attachToParent is true.
     * A null parent with true throws at addView.
     */
    public static BottomSheetSelectRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_select_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId starts at the title id and changes only after the title has been found and the
        // recycler lookup fails. The message therefore names whichever of the two views was not
        // found first.
        int missingId = R.id.layout_bottom_sheet_title;
        View titleView = ViewBindings.findChildViewById(root, R.id.layout_bottom_sheet_title);
        if (titleView != null) {
            // Binding the title area can itself throw for one of its own missing children before
            // the recycler view is checked.
            BottomSheetTitleLayoutBinding titleBinding = BottomSheetTitleLayoutBinding.bind(titleView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.select_row_recycler_view);
            if (recyclerView != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new BottomSheetSelectRowBinding((RelativeLayout) root, titleBinding, recyclerView);
            }
            missingId = R.id.select_row_recycler_view;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
