package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a file filter chip: a FrameLayout root with an icon and a label.
 */
public final class ItemFileFilterBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ItemFileFilterBinding(@NonNull FrameLayout rootView,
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
