package kr.co.solvemex.office.databinding;

import u1.a_2;

/**
 * Binding with no views; b() always returns null.
 */
public final class ItemSpinnerBinding implements a_2 {
    // This binding keeps no root view.
    @androidx.annotation.Nullable
    @Override
    public android.view.View b() {
        return null;
    }
}
