package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a side-menu project row with its button and title under a ConstraintLayout root.
 */
public final class ItemSideMenuProjectBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton button;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public ItemSideMenuProjectBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton button, @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
