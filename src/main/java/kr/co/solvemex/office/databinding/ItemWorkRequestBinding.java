/*
 * Binds the item_work_request layout, title and date TextViews under a RelativeLayout root. The
 * inflate overloads build the view tree and hand it to bind. bind finds title, then date, by id
 * and returns the binding, or throws a NullPointerException naming the first missing id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemWorkRequestBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView date;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * title comes before date in the parameters, the lookup order, while the fields list date
     * first. Both are TextViews, so swapped arguments compile without notice.
     */
    public ItemWorkRequestBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.TextView date) {
        this.rootView = rootView;
        this.date = date;
        this.title = title;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemWorkRequestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attachment: the caller adds the returned root wherever it belongs.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWorkRequestBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_work_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWorkRequestBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.title;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.date;
            android.widget.TextView date = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if rootView is not a RelativeLayout.
            return new ItemWorkRequestBinding((android.widget.RelativeLayout) rootView, title, date);
        }
        // With title present and date missing, id is R.id.date and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
