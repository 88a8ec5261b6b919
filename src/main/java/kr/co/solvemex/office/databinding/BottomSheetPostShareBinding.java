package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the image, title and edit text are kept; the subtitle and footer views are taken but
 * dropped.
 */
public final class BottomSheetPostShareBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final EditText editText;

    public BottomSheetPostShareBinding(ConstraintLayout rootView, ImageView imageView, TextView titleText,
            EditText editText, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
