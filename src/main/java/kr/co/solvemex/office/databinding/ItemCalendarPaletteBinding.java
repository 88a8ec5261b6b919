/*
 * Binds the item_calendar_palette layout: a RelativeLayout root holding one ImageView found under
 * the colorImage id. The one-argument inflate forwards to the three-argument one with no parent,
 * which inflates the layout and passes the root to bind. bind finds the image or throws, and only
 * then builds the binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ItemCalendarPaletteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and false, addView is never reached, so this form is usable without a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarPaletteBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_calendar_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarPaletteBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.colorImage;
            ImageView colorImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (colorImage == null) {
                break missingId;
            }

            return new ItemCalendarPaletteBinding((RelativeLayout) rootView, colorImage);
        }
        // getResourceName turns the id into its full name, for example
        // kr.co.solvemex.office:id/colorImage, so the message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
