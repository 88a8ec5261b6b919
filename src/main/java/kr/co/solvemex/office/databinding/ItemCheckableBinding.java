package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a checkable row: a ConstraintLayout root with an icon and a label.
 */
public final class ItemCheckableBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemCheckableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
