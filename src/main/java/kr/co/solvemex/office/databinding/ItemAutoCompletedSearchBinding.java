package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search-suggestion row: a LinearLayout root with a primary and a secondary text
 * line. All three views are required and fixed at construction.
 */
public final class ItemAutoCompletedSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public ItemAutoCompletedSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
