package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a media grid cell: a RelativeLayout root with the image and a selection checkbox.
 */
public final class ItemMediaBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    public ItemMediaBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
