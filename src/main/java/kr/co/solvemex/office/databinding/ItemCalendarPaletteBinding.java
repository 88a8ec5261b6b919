package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one calendar color swatch: a RelativeLayout root holding the color ImageView.
 */
public final class ItemCalendarPaletteBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView colorImage;

    public ItemCalendarPaletteBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView colorImage) {
        this.rootView = rootView;
        this.colorImage = colorImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
