/*
 * Dialog click handler that turns the tapped index into the matching string from menus and passes
 * that string to the onItemClick function.
 */
package ui.setting;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements DialogInterface.OnClickListener {
    public final Function1 onItemClick;
    public final String[] menus;

    public MenuItemClickListener(Function1 function1, String[] menus) {
        this.onItemClick = function1;
        this.menus = menus;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function1 onItemClick = this.onItemClick;
        String[] menus = this.menus;
        Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter(menus, "$menus");
        // which indexes menus directly, so the dialog items must follow the array's order; an
        // index past the end throws ArrayIndexOutOfBoundsException.
        onItemClick.invoke(menus[which]);
    }
}
