package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a post-approval group. A title sits above a nested RecyclerView that lists the
 * group's entries.
 */
public final class ItemPostApprovalGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public ItemPostApprovalGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
