package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, button and department name; employeesIcon is taken by the constructor but not
 * stored.
 */
public final class ItemViewableDepartmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton button;

    @androidx.annotation.NonNull
    public final android.widget.TextView departmentName;

    public ItemViewableDepartmentBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton button, @androidx.annotation.NonNull android.widget.ImageView employeesIcon, @androidx.annotation.NonNull android.widget.TextView departmentName) {
        this.rootView = rootView;
        this.button = button;
        this.departmentName = departmentName;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
