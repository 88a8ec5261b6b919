/*
 * Binds the item_select_approver_user layout, a LinearLayout with an ImageView, a name TextView
 * and a CircleImageView. inflate builds the tree and passes its root to bind. bind looks up
 * deleteImage, nameText and itemAddUserProfile in that order and throws naming the first one
 * missing, so the constructor runs only when all three children exist.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectApproverUserBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Profile image view found under the itemAddUserProfile id; CircleImageView comes from the
     * de.hdodenhof circleimageview library.
     */
    @NonNull
    public final CircleImageView itemAddUserProfile;

    @NonNull
    public final TextView nameText;

    public ItemSelectApproverUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deleteImage, @NonNull TextView nameText,
            @NonNull CircleImageView itemAddUserProfile) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.itemAddUserProfile = itemAddUserProfile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectApproverUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and false, addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectApproverUserBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params while false keeps the inflater from attaching;
        // attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_select_approver_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectApproverUserBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.deleteImage;
            ImageView deleteImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.nameText;
            TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.itemAddUserProfile;
            // findChildViewById is generic, so the assignment types the result as CircleImageView;
            // a view of another class under this id would throw ClassCastException.
            CircleImageView itemAddUserProfile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemAddUserProfile == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout.
            return new ItemSelectApproverUserBinding((LinearLayout) rootView, deleteImage, nameText, itemAddUserProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
