/*
 * Turns a pick in a dialog list of approval actions into the next step on a document-reading
 * fragment. A cancel pick asks for confirmation; any other action opens a bottom-sheet approval
 * screen for the view model's current approval user. The dialog's index is used directly on the
 * items list, so the list must match the dialog's row order.
 */
package app.approval;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;
import app.approval2.ApprovalAction;
import app.approval2.ApprovalStatus;
import app.util3.BottomSheetLauncher;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final DocumentReadFragment fragment;

    public DialogItemClickListener(List list, DocumentReadFragment documentReadFragment) {
        this.items = list;
        this.fragment = documentReadFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list = this.items;
        DocumentReadFragment documentReadFragment = this.fragment;
        int defaultId = DocumentReadFragment.DEFAULT_ID;
        ApprovalAction approvalAction = (ApprovalAction) list.get(which);
        // Only APPROVAL_CANCEL leaves here; every other action falls through to the sheet below.
        switch (approvalAction) {
            case APPROVAL_CANCEL:
                documentReadFragment.confirmCancelApproval();
                return;
            default:
                break;
        }
        ApprovalAction selectedAction = (ApprovalAction) list.get(which);
        ReqResApprovalLineUser user = documentReadFragment.getViewModel().getApprovalUser().getValue();
        // With no approval user loaded yet, the click does nothing.
        if (user == null) {
            return;
        }
        // Stays null unless the action is AFTER_APPROVAL and the user's status is APPROVED; only
        // then does the sheet get a user list filtered for after-approval.
        ArrayList<ReqResApprovalLineUser> users = null;
        if (selectedAction == ApprovalAction.AFTER_APPROVAL && user.getStatus() == ApprovalStatus.APPROVED) {
            users = documentReadFragment.getViewModel().filterApprovalUsers(ApprovalAction.AFTER_APPROVAL);
        }
        FragmentActivity activity = documentReadFragment.getActivity();
        // A fragment detached from its activity has nowhere to show the sheet, so the click is
        // dropped.
        if (activity == null) {
            return;
        }
        BottomSheetLauncher.show(activity, new ApprovalFragment(selectedAction, user, users));
    }
}
