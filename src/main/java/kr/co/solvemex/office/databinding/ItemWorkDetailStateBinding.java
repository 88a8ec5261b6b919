/*
 * Binds the item_work_detail_state layout: three TextViews and a TimelineView under a
 * ConstraintLayout root. inflate inflates it, attaches it to parent on request, and looks up date,
 * timeline, title and description in a nested chain. Each lookup depends on the previous one
 * succeeding. A complete set builds the binding with every view kept in a field; any gap throws a
 * NullPointerException naming the first absent id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemWorkDetailStateBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView date;

    @androidx.annotation.NonNull
    public final android.widget.TextView description;

    @androidx.annotation.NonNull
    public final com.github.vipulasri.timelineview.TimelineView timeline;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Arguments follow the lookup order date, timeline, title, description, which differs from the
     * field order.
     */
    public ItemWorkDetailStateBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView date, @androidx.annotation.NonNull com.github.vipulasri.timelineview.TimelineView timeline, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.TextView description) {
        this.rootView = rootView;
        this.date = date;
        this.timeline = timeline;
        this.title = title;
        this.description = description;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemWorkDetailStateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_work_detail_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.itemWorkDetailStateDate;
            android.widget.TextView date = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (date != null) {
                id = R.id.itemWorkDetailStateTimeline;
                // The explicit cast throws ClassCastException if the view with this id is of
                // another type, a failure separate from the null case handled below.
                com.github.vipulasri.timelineview.TimelineView timeline = (com.github.vipulasri.timelineview.TimelineView) ViewBindings.findChildViewById(root, id);
                if (timeline != null) {
                    id = R.id.itemWorkDetailStateTitle;
                    android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.itemWorkDetailStateDescription;
                        android.widget.TextView description = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                        if (description != null) {
                            // The root cast requires the layout root to be a ConstraintLayout.
                            return new kr.co.solvemex.office.databinding.ItemWorkDetailStateBinding((androidx.constraintlayout.widget.ConstraintLayout) root, date, timeline, title, description);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, date and timeline found but itemWorkDetailStateTitle absent gives that id's
        // name, and description is never searched.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
