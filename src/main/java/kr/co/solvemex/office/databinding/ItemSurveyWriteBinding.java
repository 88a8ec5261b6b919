package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a survey input row; the constructor takes label before editText, unlike the field order.
 */
public final class ItemSurveyWriteBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.EditText editText;

    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    public ItemSurveyWriteBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView label, @androidx.annotation.NonNull android.widget.EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
        this.label = label;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
