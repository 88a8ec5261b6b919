/*
 * Click handler for one settings row: it keeps the adapter, row position and SettingMenu given at
 * construction, and on each click passes the position and item to the adapter's listener.
 */
package ui.setting;

import android.view.View;

import app.board.model.SettingMenu;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SettingAdapter owner;
    public final int position;
    public final SettingMenu item;

    public ItemClickListener(SettingAdapter settingAdapter, int position, SettingMenu settingMenu) {
        this.owner = settingAdapter;
        this.position = position;
        this.item = settingMenu;
    }

    @Override
    public final void onClick(View view) {
        SettingAdapter owner = this.owner;
        int position = this.position;
        SettingMenu item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The position is the one captured when the listener was made, not one looked up at click
        // time.
        owner.listener.onSettingChanged(position, item);
    }
}
