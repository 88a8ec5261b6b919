/*
 * Handles a tap in a mail-list menu dialog by reading the tapped label from the menu list and
 * matching it against localized action strings. Each match drives one action on the owning
 * MailListFragment: opening a mailbox chooser, changing read state for the held mail ids,
 * confirming spam or un-spam for the distinct senders of the selected items, cancelling a reserved
 * send through the view model, or opening the approval screen. The menu list must be the same
 * list, in the same order, that filled the dialog, because the dialog index is used directly as a
 * list position.
 */
package app.mail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.board.model.MailItem;
import app.mail.select.BaseFragment;
import app.ixvomex.SelectMailBoxFragment;
import app.util3.TextUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.mail.MailListViewModel;

/**
 * All four references are fixed at construction and read on every tap. mailIds feeds the
 * read-state actions. selectedItems feeds the sender scans, the single-mail cancel and the
 * confirmation actions.
 */
public final class MailMenuClickListener implements DialogInterface.OnClickListener {
    public final List menuItems;
    public final MailListFragment fragment;
    public final List mailIds;
    public final List selectedItems;

    public MailMenuClickListener(List menuItems, MailListFragment owner, List mailIds, List selectedItems) {
        this.menuItems = menuItems;
        this.fragment = owner;
        this.mailIds = mailIds;
        this.selectedItems = selectedItems;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        List list = this.menuItems;
        MailListFragment mailListFragment = this.fragment;
        List list2 = this.mailIds;
        List list3 = this.selectedItems;
        int i = MailListFragment.DEFAULT_MODE;
        // These checks throw at once if any captured reference is null, before any label is read.
        Intrinsics.checkNotNullParameter(list, "$menuArr");
        Intrinsics.checkNotNullParameter(mailListFragment, "this$0");
        Intrinsics.checkNotNullParameter(list2, "$mailIdList");
        Intrinsics.checkNotNullParameter(list3, "$selectItems");
        // An index outside the menu list throws here. Labels are compared by text, so the first
        // branch whose string equals the label wins, and a label that matches no branch does
        // nothing.
        String charSequence = (String) list.get(which);
        if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.move))) {
            // Moving only opens a new SelectMailBoxFragment; no mail ids are passed along with it.
            mailListFragment.showMailActionSheet(new SelectMailBoxFragment());
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.read_process))) {
            // Read and unread share one call and differ only in the flag. Both act on mailIds, not
            // on selectedItems.
            mailListFragment.changeReadStatus(list2, true);
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.unread_process))) {
            mailListFragment.changeReadStatus(list2, false);
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.spam_process))) {
            // collect the distinct sender addresses of the selected mails
            ArrayList<String> arrayList = new ArrayList<>();
            // Senders whose extracted text is empty are skipped. Each new value is checked against
            // the list by a linear scan, so a duplicate keeps only its first position: items
            // yielding "a", "", "a", "b" give ["a", "b"].
            for (MailItem mailItem : (List<MailItem>) list3) {
                String extractBracketed = TextUtils2.extractBracketed(mailItem.getFromAddress());
                if (extractBracketed.length() > 0) {
                    boolean z = true;
                    if (!arrayList.isEmpty()) {
                        for (String str : arrayList) {
                            if (Intrinsics.areEqual(str, extractBracketed)) {
                                z = false;
                                break;
                            }
                        }
                    }
                    if (z) {
                        arrayList.add(extractBracketed);
                    }
                }
            }
            // Without an attached context no dialog can be shown, so the spam action silently
            // stops here.
            Context Z = mailListFragment.getContext();
            if (Z != null) {
                if (arrayList.isEmpty()) {
                    String t0 = mailListFragment.getString(R.string.message_empty_from_address);
                    Intrinsics.checkNotNullExpressionValue(t0, "getString(R.string.message_empty_from_address)");
                    // When no selected mail had a usable sender, an informational dialog with no
                    // follow-up action is shown instead of the confirmation.
                    MailDialogs.show(Z, t0, null);
                    return;
                }
                String t02 = mailListFragment.getString(R.string.message_mail_spam);
                Intrinsics.checkNotNullExpressionValue(t02, "getString(R.string.message_mail_spam)");
                // The confirmation receives both the selected items and the distinct sender list,
                // so the action run on confirm works on the lists built here.
                MailDialogs.show(Z, t02, new MailAddressSendAction(mailListFragment, list3, arrayList));
            }
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.remove_spam))) {
            // collect the distinct sender addresses of the selected mails
            ArrayList<String> arrayList2 = new ArrayList<>();
            // This is the same sender scan as in the spam branch, so both copies must change
            // together if the rule for usable senders changes.
            for (MailItem mailItem2 : (List<MailItem>) list3) {
                String extractBracketed2 = TextUtils2.extractBracketed(mailItem2.getFromAddress());
                if (extractBracketed2.length() > 0) {
                    boolean z2 = true;
                    if (!arrayList2.isEmpty()) {
                        for (String str2 : arrayList2) {
                            if (Intrinsics.areEqual(str2, extractBracketed2)) {
                                z2 = false;
                                break;
                            }
                        }
                    }
                    if (z2) {
                        arrayList2.add(extractBracketed2);
                    }
                }
            }
            Context Z2 = mailListFragment.getContext();
            if (Z2 != null) {
                if (arrayList2.isEmpty()) {
                    String t03 = mailListFragment.getString(R.string.message_empty_from_address);
                    Intrinsics.checkNotNullExpressionValue(t03, "getString(R.string.message_empty_from_address)");
                    MailDialogs.show(Z2, t03, null);
                    return;
                }
                String t04 = mailListFragment.getString(R.string.message_mail_delete_spam);
                Intrinsics.checkNotNullExpressionValue(t04, "getString(R.string.message_mail_delete_spam)");
                // Un-spam differs from the spam branch only in its message and in confirming with
                // MailAddressLaunchAction.
                MailDialogs.show(Z2, t04, new MailAddressLaunchAction(mailListFragment, list3, arrayList2));
            }
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.cancel_send))) {
            // Cancelling a reserved send works on exactly one mail. With zero or several selected, the tap
            // does nothing.
            if (list3.size() == 1) {
                MailListViewModel viewModel = mailListFragment.getViewModel();
                String str3 = ((MailItem) list3.get(0)).getId();
                RetryOnErrorAction retryOnErrorAction = new RetryOnErrorAction(mailListFragment);
                // This throws before the repository is reached if the fragment has no view model.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(str3, "mailNo");
                // The reservation is cancelled by the mail number; RetryOnErrorAction is handed to the
                // callback so a failure can be reported back to this fragment.
                viewModel.getMailRepository().deleteMail(str3, new RemoveMailCallbackAction(viewModel, str3, retryOnErrorAction));
            }
        } else if (Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.approval_process)) || Intrinsics.areEqual(charSequence, mailListFragment.getString(R.string.reject))) {
            // The label is read again at the same index, so "mode" carries the displayed text of
            // either the approval or the reject entry rather than a fixed key.
            String str4 = (String) list.get(which);
            Bundle bundle = new Bundle();
            bundle.putString("mode", str4);
            MailApprovalFragment mailApprovalFragment = new MailApprovalFragment();
            mailApprovalFragment.setArguments(bundle);
            mailListFragment.showFragmentWithTag(mailApprovalFragment);
        }
    }
}
