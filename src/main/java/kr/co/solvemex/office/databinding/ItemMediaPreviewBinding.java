package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a media preview cell. It holds the same view types as ItemMediaBinding, with the
 * checkbox passed before the image.
 */
public final class ItemMediaPreviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    public ItemMediaPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
