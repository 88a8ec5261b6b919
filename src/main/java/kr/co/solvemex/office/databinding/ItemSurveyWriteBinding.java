/*
 * Binds the item_survey_write layout, a TextView label and an EditText under a ConstraintLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind looks up label
 * and then editText by id and builds the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemSurveyWriteBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.EditText editText;

    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    /**
     * Parameters arrive as label, then editText, matching the lookup order in bind rather than the
     * field order. Since an EditText is also a TextView, a caller can put an EditText in the label
     * slot without a compile error.
     */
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

    @androidx.annotation.NonNull
    public static ItemSurveyWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyWriteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned detached and added by hand only if attachToParent is true,
        // which requires parent to be non-null.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_survey_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyWriteBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.label;
            android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.editText;
            android.widget.EditText editText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new ItemSurveyWriteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, label, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
