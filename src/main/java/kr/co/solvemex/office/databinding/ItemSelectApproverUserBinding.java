package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a selected approver: a LinearLayout root with an avatar and a name. The field order
 * differs from the constructor order.
 */
public final class ItemSelectApproverUserBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * deleteImage must be supplied but is not stored. The arguments come in the order delete,
     * name, avatar.
     */
    public ItemSelectApproverUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deleteImage, @NonNull TextView nameText,
            @NonNull CircleImageView avatarImage) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
