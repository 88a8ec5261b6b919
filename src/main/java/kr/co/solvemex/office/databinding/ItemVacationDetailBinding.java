/*
 * Binds the item_vacation_detail layout, a title TextView and a value TextView under a
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it to parent, then looks
 * up itemVacationDetailTitle and itemVacationDetailValue in turn. With both present it returns a
 * binding; otherwise it throws a NullPointerException naming the first missing id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ItemVacationDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final android.widget.TextView value;

    public ItemVacationDetailBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ItemVacationDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's top view; attachToParent true needs a
        // non-null parent for addView.
        android.view.View root = inflater.inflate(R.layout.item_vacation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.itemVacationDetailTitle;
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.itemVacationDetailValue;
                android.widget.TextView value = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
                if (value != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return new kr.co.solvemex.office.databinding.ItemVacationDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) root, title, value);
                }
            }
            break missingId;
        }
        // id is left on the failed lookup, so a missing value view with a present title reports
        // itemVacationDetailValue.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
