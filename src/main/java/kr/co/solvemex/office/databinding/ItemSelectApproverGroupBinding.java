package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the approver-group TextView itself.
 */
public final class ItemSelectApproverGroupBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemSelectApproverGroupBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
