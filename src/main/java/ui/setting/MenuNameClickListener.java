/*
 * Dialog click handler that pairs a fixed name with the tapped menu string and hands both to
 * UserInfoFragment.sendMail.
 */
package ui.setting;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class MenuNameClickListener implements DialogInterface.OnClickListener {
    public final UserInfoFragment fragment;
    public final String name;
    public final String[] menus;

    public MenuNameClickListener(UserInfoFragment userInfoFragment, String name, String[] menus) {
        this.fragment = userInfoFragment;
        this.name = name;
        this.menus = menus;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserInfoFragment fragment = this.fragment;
        String name = this.name;
        String[] menus = this.menus;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(menus, "$menus");
        // which indexes menus directly; for example, tapping the second item sends name together
        // with menus[1], and an index past the end throws ArrayIndexOutOfBoundsException.
        fragment.sendMail(name, menus[which]);
    }
}
