package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a section header in select lists. It holds a plain View used as a divider above the
 * title text.
 */
public final class ItemSelectRowHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    public ItemSelectRowHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
