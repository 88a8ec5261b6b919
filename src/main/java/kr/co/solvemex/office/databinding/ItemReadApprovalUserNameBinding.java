package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the user-name TextView itself.
 */
public final class ItemReadApprovalUserNameBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemReadApprovalUserNameBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
