/*
 * Handles a tap on one row of a list of checkable entries. It first reports the entry to the
 * selection listener, then records it as the adapter's selected entry and asks the adapter to
 * rebind every row. The listener therefore runs while the adapter still holds the previous
 * selection.
 */
package solvatra;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemSelectListener listener;
    public final Checkable item;
    public final CheckableAdapter adapter;

    public ItemClickListener(ItemSelectListener itemSelectListener, Checkable checkable, solvatra.CheckableAdapter checkableAdapter) {
        this.listener = itemSelectListener;
        this.item = checkable;
        this.adapter = checkableAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemSelectListener itemSelectListener = this.listener;
        Checkable checkable = this.item;
        CheckableAdapter checkableAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(itemSelectListener, "$listener");
        Intrinsics.checkNotNullParameter(checkable, "$item");
        Intrinsics.checkNotNullParameter(checkableAdapter, "$adapter");
        itemSelectListener.onItemSelected(checkable);
        checkableAdapter.selectedItem = checkable;
        checkableAdapter.notifyDataSetChanged();
    }
}
