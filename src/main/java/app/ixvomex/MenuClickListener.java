/*
 * Handles a choice from a list dialog over the mail list by comparing the tapped label with three
 * string resources and opening the matching sheet. The move label shows a SelectIxvoMexBoxSheet
 * through the fragment, set_manager opens a member sheet for the current account, and unsubscribe
 * opens a sheet told how many items the adapter has selected.
 */
package app.ixvomex;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

import app.mail3.MailListAdapter;
import app.util3.BottomSheetLauncher;
import kr.co.solvemex.office.db.model.IxvoMexAccount;
import kr.co.solvemex.office.R;

public final class MenuClickListener implements DialogInterface.OnClickListener {

    public final List menuItems;
    public final IxvoMexListFragment fragment;
    public final MailListAdapter adapter;

    public MenuClickListener(
            List menuItems, IxvoMexListFragment fragment, MailListAdapter adapter) {
        this.menuItems = menuItems;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List menuItems = this.menuItems;
        IxvoMexListFragment fragment = this.fragment;
        MailListAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItems, "$menuArr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // which is used directly as an index into menuItems, so the entries must be Strings in the
        // dialog's item order; a label that matches none of the resources does nothing.
        String selected = (String) menuItems.get(which);
        // Labels are matched by text, so if two resources resolve to the same text the earlier
        // branch wins.
        if (kotlin.jvm.internal.Intrinsics.areEqual(selected, fragment.getString(R.string.move))) {
            fragment.showMailActionSheet(new SelectIxvoMexBoxSheet());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(selected, fragment.getString(R.string.set_manager))) {
            IxvoMexAccount account = fragment.getViewModel().getAccount().getValue();
            // Without a current account, no sheet opens.
            if (account != null) {
                Bundle arguments = new Bundle();
                arguments.putString("accountId", account.getAccountId());
                SelectIxvoMexMemberSheet memberSheet = new SelectIxvoMexMemberSheet();
                memberSheet.setArguments(arguments);
                androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                // The sheet is shown only while the fragment still has a host activity; otherwise
                // the click is dropped.
                if (host != null) {
                    BottomSheetLauncher.show(host, memberSheet);
                }
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(selected, fragment.getString(R.string.unsubscribe))) {
            Bundle arguments = new Bundle();
            // With 3 items selected in the adapter, for example, the sheet receives 3 under the
            // key count.
            arguments.putInt("count", adapter.getSelectedCount());
            UnsubscribeSheet unsubscribeSheet = new UnsubscribeSheet();
            unsubscribeSheet.setArguments(arguments);
            androidx.fragment.app.FragmentActivity host = fragment.getActivity();
            if (host != null) {
                BottomSheetLauncher.show(host, unsubscribeSheet);
            }
        }

    }
}
