/*
 * Binds the view_calendar_day_legend_container layout, whose LinearLayout root has no children
 * looked up by id. inflate inflates the layout and optionally attaches it. bind then only checks
 * the root for null and casts it.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewCalendarDayLegendContainerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    public ViewCalendarDayLegendContainerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the narrower LinearLayout type, which a covariant override of ViewBinding.getRoot
     * allows, so callers need no cast.
     */
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewCalendarDayLegendContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewCalendarDayLegendContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_calendar_day_legend_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewCalendarDayLegendContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // With no children to look up, this explicit check is the only failure path besides the
        // LinearLayout cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewCalendarDayLegendContainerBinding((android.widget.LinearLayout) rootView);
    }
}
