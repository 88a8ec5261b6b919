package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored; the text, group and image arguments are accepted but dropped.
 */
public final class ItemVacationEmptyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ItemVacationEmptyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group group, @androidx.annotation.NonNull android.widget.ImageView imageView) {
        this.rootView = rootView;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
