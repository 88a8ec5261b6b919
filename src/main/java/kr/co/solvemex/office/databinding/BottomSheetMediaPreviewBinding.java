/*
 * Binds the media preview sheet, which has a shared title area and a recycler view. inflate builds
 * the view tree, optionally adds it to a parent, and passes it to bind, which resolves the
 * children in order and fails on the first missing one.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class BottomSheetMediaPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;
    public final RecyclerView recyclerView;

    public BottomSheetMediaPreviewBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetMediaPreviewBinding inflate(LayoutInflater inflater) {
        // This overload passes a null parent and false, so the root view is returned unattached.
        return inflate(inflater, null, false);
    }

    public static BottomSheetMediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches on its own. addView does that only when attachToParent is true,
        // and in that case parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_media_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMediaPreviewBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.layout_bottom_sheet_title;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The title area is bound as its own nested binding. Its own missing children raise
            // its exception before the recycler view here is looked up.
            BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout
            // or this cast throws.
            return new BottomSheetMediaPreviewBinding((LinearLayout) rootView, titleLayout,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
