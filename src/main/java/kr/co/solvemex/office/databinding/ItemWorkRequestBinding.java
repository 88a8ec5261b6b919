package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a work request row with a title and a date under a RelativeLayout root.
 */
public final class ItemWorkRequestBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView date;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemWorkRequestBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.TextView date) {
        this.rootView = rootView;
        this.date = date;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
