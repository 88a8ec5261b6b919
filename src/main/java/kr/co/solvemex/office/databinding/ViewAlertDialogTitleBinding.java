/*
 * Holds a mutable LinearLayout root with no constructor or lookup logic; getRoot returns null
 * until some caller assigns rootView.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewAlertDialogTitleBinding implements ViewBinding {
    @Nullable
    public LinearLayout rootView;

    @Nullable
    @Override
    public View getRoot() {
        return rootView;
    }
}
