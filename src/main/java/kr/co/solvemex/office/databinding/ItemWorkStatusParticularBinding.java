package kr.co.solvemex.office.databinding;

import u1.a_2;

/**
 * Holds a single status text under a ConstraintLayout root.
 */
public final class ItemWorkStatusParticularBinding implements a_2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView status;

    public ItemWorkStatusParticularBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView status) {
        this.rootView = rootView;
        this.status = status;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View b() {
        return rootView;
    }
}
