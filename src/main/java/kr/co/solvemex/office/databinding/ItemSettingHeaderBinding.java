/*
 * Binds the item_setting_header layout, a RelativeLayout with one title_text TextView. inflate
 * builds the tree under the given parent and delegates to bind, which resolves the title and
 * constructs the binding, or throws if the child is absent.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemSettingHeaderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    public ItemSettingHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ItemSettingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the parent supplies layout params and is used
        // again only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSettingHeaderBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemSettingHeaderBinding((RelativeLayout) rootView, titleText);
        }
        // getResourceName renders the id in full, e.g. kr.co.solvemex.office:id/title_text, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
