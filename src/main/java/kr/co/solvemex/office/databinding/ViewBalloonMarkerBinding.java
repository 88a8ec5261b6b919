package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import u1.a_2;

/**
 * rootView is mutable and nullable; b() returns whatever it holds, null until set.
 */
public final class ViewBalloonMarkerBinding implements a_2 {
    @Nullable
    public ConstraintLayout rootView;

    @Nullable
    @Override
    public View b() {
        return rootView;
    }
}
