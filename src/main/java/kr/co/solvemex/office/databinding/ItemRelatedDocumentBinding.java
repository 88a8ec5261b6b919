package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a related-document row: a RelativeLayout root with a title and an action button.
 */
public final class ItemRelatedDocumentBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final TextView titleText;

    public ItemRelatedDocumentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton actionButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
