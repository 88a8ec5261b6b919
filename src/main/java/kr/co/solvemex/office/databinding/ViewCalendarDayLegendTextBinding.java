package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with no views; b() always returns null.
 */
public final class ViewCalendarDayLegendTextBinding implements ViewBinding {
    // This binding keeps no root view.
    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return null;
    }
}
