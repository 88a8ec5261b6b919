package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a LinearLayout root; there are no child views.
 */
public final class ViewCalendarDayLegendContainerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    public ViewCalendarDayLegendContainerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
