package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a side-menu sub-header row with a title and a subtitle under a ConstraintLayout root.
 */
public final class ItemSideMenuSubHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemSideMenuSubHeaderBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView subtitle, @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
