package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Title bar shared by several sheets; every child view is required.
 */
public final class BottomSheetTitleLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageButton closeButton;
    public final View divider;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    /** The same views under the names the calendar picker sheet uses. */
    public final TextView title;
    public final ImageButton back;
    public final AppCompatButton save;
    public final ImageButton b;

    public BottomSheetTitleLayoutBinding(FrameLayout rootView, ImageButton closeButton, View divider,
            AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.title = titleText;
        this.back = closeButton;
        this.save = secondaryButton;
        this.b = closeButton;
    }

    /**
     * The children are looked up in a fixed order; missingId moves ahead just before each lookup,
     * so the exception names the first child that is absent.
     */
    public static BottomSheetTitleLayoutBinding bind(View view) {
        int missingId = 2131296619;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296619);
        if (closeButton != null) {
            missingId = 2131296625;
            View divider = ViewBindings.findChildViewById(view, 2131296625);
            if (divider != null) {
                missingId = 2131296634;
                AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296634);
                if (primaryButton != null) {
                    missingId = 2131296645;
                    AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296645);
                    if (secondaryButton != null) {
                        missingId = 2131296650;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131296650);
                        if (titleText != null) {
                            // The view passed in must itself be the FrameLayout root, or this cast
                            // throws.
                            return new BottomSheetTitleLayoutBinding((FrameLayout) view, closeButton, divider,
                                    primaryButton, secondaryButton, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
