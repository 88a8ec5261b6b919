package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a read-approval line. A title sits with a nested RecyclerView, passed in the order
 * title, then list.
 */
public final class ItemReadApprovalLineBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemReadApprovalLineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
