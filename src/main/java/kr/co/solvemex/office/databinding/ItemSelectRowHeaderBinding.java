/*
 * Binds a LinearLayout root with a divider View and a title TextView. Only bind is provided, so
 * the caller creates the view tree and passes its root in. bind resolves divider_view and then
 * title_text, and constructs the binding only when both are found.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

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

    public static ItemSelectRowHeaderBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.divider_view;
            // dividerView is typed as a plain View, so any view class under divider_view is
            // accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new ItemSelectRowHeaderBinding((LinearLayout) rootView, dividerView, titleText);
        }
        // For a root lacking both children, id still holds divider_view, so the message names
        // kr.co.solvemex.office:id/divider_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
