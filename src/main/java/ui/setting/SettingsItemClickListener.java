/*
 * Dialog click handler for the profile-image menu. It reads the tapped entry from items and
 * compares it with three localized strings to choose an action: launch the camera, launch the
 * gallery, or delete the profile image.
 */
package ui.setting;

import android.content.DialogInterface;

import java.util.List;

import kr.co.solvemex.office.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final ChangeMyInfoFragment owner;

    public SettingsItemClickListener(List list, ChangeMyInfoFragment changeMyInfoFragment) {
        this.items = list;
        this.owner = changeMyInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List items = this.items;
        ChangeMyInfoFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast assumes every entry is a String; items must be in the same order as the
        // dialog's list.
        String str = (String) items.get(which);
        // Matching is on the displayed text, so an entry equal to none of the three strings does
        // nothing.
        if (Intrinsics.areEqual(str, owner.getString(R.string.capture_photo))) {
            owner.launchCamera();
        } else if (Intrinsics.areEqual(str, owner.getString(R.string.set_profile_image_background))) {
            owner.launchGallery();
        } else if (Intrinsics.areEqual(str, owner.getString(R.string.delete_profile_image_background))) {
            // The flag is set before the delete call is started, and ProfileImageAction receives
            // the fragment so it can handle the result.
            owner.isRequesting = true;
            owner.getViewModel().deleteProfileImage.execute(new ProfileImageAction(owner));
        }
    }
}
