/*
 * Binds the item_survey layout, a CheckBox and a TextView under a ConstraintLayout root, into
 * final fields. Both inflate overloads funnel into bind. The one-argument form inflates with no
 * parent and no attachment; the other inflates against parent and adds the result to it when
 * asked. bind checks checkBox before text and throws a NullPointerException with the resource name
 * of the first id it cannot find.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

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

    @androidx.annotation.NonNull
    public static ItemSurveyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the root's own layout params from XML are not applied, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSurveyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.checkBox;
            android.widget.CheckBox checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.text;
            android.widget.TextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemSurveyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, checkBox, text);
        }
        // Only the break paths reach here, so id names the missing view: a layout that has
        // checkBox but lacks text reports R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
