package app.mail2;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final MailListFragment fragment;
    public ConfirmDialogClickListener(MailListFragment mailListFragment) {
        fragment = mailListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MailListFragment fragment = this.fragment;
        int nothingChange = MailListFragment.NO_POSITION;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().resetSearch();
        // Index 0 reloads the list; any other index is passed on as the unread count, after the
        // search is cleared in both cases.
        if (i == 0) {
            fragment.getViewModel().refreshSearch();
        } else {
            fragment.setUnreadCount(i);
        }
    }
}
