/*
 * Inflates the share-solution screen layout and resolves three required children by id before
 * building the binding. Only the root, the secondary layout and the recycler view are kept as
 * fields.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ActivitySelectShareSolutionBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout secondaryLayout;
    public final RecyclerView recyclerView;

    public ActivitySelectShareSolutionBinding(RelativeLayout rootView, FragmentContainerView fragmentContainer,
            RelativeLayout secondaryLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.secondaryLayout = secondaryLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectShareSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must place
        // getRoot() into a window or container.
        View root = inflater.inflate(R.layout.activity_select_share_solution, null, false);
        // id is moved to each child's id before that child is looked up. When the nested checks
        // fall through, it therefore holds the first id that was not found. For example, if
        // fragmentContainer exists but secondary_layout does not, the message names
        // secondary_layout.
        int id = R.id.fragmentContainer;
        // The fragment container must be present for inflation to succeed, even though the binding
        // keeps no field for it.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
        if (fragmentContainer != null) {
            id = R.id.secondary_layout;
            RelativeLayout secondaryLayout = ViewBindings.findChildViewById(root, id);
            if (secondaryLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    return new ActivitySelectShareSolutionBinding((RelativeLayout) root, fragmentContainer, secondaryLayout, recyclerView);
                }
            }
        }
        // This is reached only when one of the three lookups returned null. The root is cast to
        // RelativeLayout only on the success path.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
