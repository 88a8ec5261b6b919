/*
 * Runs the action chosen in the dialog shown for selected drive items. The tapped position selects
 * a label, which is matched against the download, copy, move and delete strings. Copy and move put
 * the fragment into paste mode with the selected items. A label matching none of them does
 * nothing.
 */
package app.file.action;

import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

/**
 * 항목 선택 다이얼로그 클릭 리스너
 */
public final class ItemMenuClickListener implements DialogInterface.OnClickListener {
    public final List menuItems;
    public final FileListFragment fragment;
    public final List selectedItems;

    public ItemMenuClickListener(List menuItems, FileListFragment fragment, List selectedItems) {
        this.menuItems = menuItems;
        this.fragment = fragment;
        this.selectedItems = selectedItems;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List menuItems = this.menuItems;
        FileListFragment fragment = this.fragment;
        List selectedItems = this.selectedItems;
        int startIndex = FileListFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(menuItems, "$menuArr");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectedItems, "$items");
        // which must index menuItems, and each entry must be a String built from the same
        // resources used below, because matching is by text.
        String menu = (String) menuItems.get(which);
        if (Intrinsics.areEqual(menu, fragment.getString(R.string.download))) {
            fragment.downloadItems(selectedItems);
        } else if (Intrinsics.areEqual(menu, fragment.getString(R.string.copy))) {
            fragment.setPasteMode(FileListFragment.PasteMode.COPY, selectedItems);
        } else if (Intrinsics.areEqual(menu, fragment.getString(R.string.move))) {
            fragment.setPasteMode(FileListFragment.PasteMode.MOVE, selectedItems);
        } else if (Intrinsics.areEqual(menu, fragment.getString(R.string.delete))) {
            fragment.showDeleteDialog(selectedItems);
        }

    }
}
