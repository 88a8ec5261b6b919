/*
 * Binds the shared title area used by several sheet bindings. bind requires five children, looked
 * up in the order close button, divider, primary button, secondary button and title text, and
 * throws naming the first one that is missing.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class BottomSheetTitleLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * This field holds the view found under the bottom_sheet_close_button id.
     */
    public final ImageButton back;
    public final View divider;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView title;

    public BottomSheetTitleLayoutBinding(FrameLayout rootView, ImageButton back, View divider,
            AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    /**
     * There is no inflate method here. The caller passes the already inflated title view, usually
     * found inside a sheet's layout, and it must be a FrameLayout for the final cast.
     */
    public static BottomSheetTitleLayoutBinding bind(View view) {
        // missingId is advanced to each id just before that lookup. When a lookup fails, the
        // nested ifs fall through with it still naming that view. For example, a missing primary
        // button leaves missingId as bottom_sheet_primary_button.
        int missingId = R.id.bottom_sheet_close_button;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, R.id.bottom_sheet_close_button);
        if (back != null) {
            missingId = R.id.bottom_sheet_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.bottom_sheet_divider);
            if (divider != null) {
                missingId = R.id.bottom_sheet_primary_button;
                AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bottom_sheet_primary_button);
                if (primaryButton != null) {
                    missingId = R.id.bottom_sheet_secondary_button;
                    AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bottom_sheet_secondary_button);
                    if (secondaryButton != null) {
                        missingId = R.id.bottom_sheet_title_text;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.bottom_sheet_title_text);
                        if (title != null) {
                            // The constructor's argument order matches the lookup order. Keep them
                            // aligned when adding a child.
                            return new BottomSheetTitleLayoutBinding((FrameLayout) view, back, divider,
                                    primaryButton, secondaryButton, title);
                        }
                    }
                }
            }
        }
        // This is reached only from a failed lookup. Every successful path returns above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
