package kr.co.solvemex.office.databinding;

import u1.a_2;

/**
 * Only the root is stored; the text, group and image arguments are accepted but dropped.
 */
public final class ItemVacationEmptyBinding implements a_2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ItemVacationEmptyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group group, @androidx.annotation.NonNull android.widget.ImageView imageView) {
        this.rootView = rootView;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View b() {
        return rootView;
    }
}
