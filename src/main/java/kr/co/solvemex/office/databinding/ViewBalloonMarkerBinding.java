/*
 * Keeps only a mutable ConstraintLayout root, set by callers directly; getRoot returns whatever
 * was assigned, or null before any assignment.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewBalloonMarkerBinding implements ViewBinding {
    @Nullable
    public ConstraintLayout rootView;

    @Nullable
    @Override
    public View getRoot() {
        return rootView;
    }
}
