package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a survey row pairing a check box with its text under a ConstraintLayout root.
 */
public final class ItemSurveyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkBox;

    @androidx.annotation.NonNull
    public final android.widget.TextView text;

    public ItemSurveyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.CheckBox checkBox, @androidx.annotation.NonNull android.widget.TextView text) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.text = text;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
