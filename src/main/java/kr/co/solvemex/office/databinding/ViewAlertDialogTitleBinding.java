package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import u1.a_2;

/**
 * rootView is mutable and nullable, so b() returns null until it is set.
 */
public final class ViewAlertDialogTitleBinding implements a_2 {
    @Nullable
    public LinearLayout rootView;

    @Nullable
    @Override
    public View b() {
        return rootView;
    }
}
