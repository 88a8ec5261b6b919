/*
 * Handles a choice from the document read screen's action menu by matching the tapped label
 * against localized string resources, so menuArr must hold exactly those getString texts. Approval
 * line, cc and circulation edits show a blocking progress dialog and launch
 * MoveApprovalLineCoroutine. Post approval opens PostApprovalFragment, and the two cancel actions
 * go to a confirmation in the fragment or to a ChoiceDialog. Labels that match nothing are
 * ignored.
 */
package app.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.approval2.ApprovalAction;
import app.approval2.ReturnOrCancel;
import app.dialog.ChoiceDialog;
import app.mail.select.BaseFragment;
import app.util3.AppContextKt;
import coroutines.core.CoroutineDispatchers;
import coroutines.core.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.R;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    /**
     * Menu labels in display order. The index passed to onClick selects one, and an out-of-range
     * index throws from List.get.
     */
    public final List<String> menuArr;
    public final DocumentReadFragment this$0;

    public MenuClickListener(List<String> menuArr, DocumentReadFragment documentReadFragment) {
        this.menuArr = menuArr;
        this.this$0 = documentReadFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = DocumentReadFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(menuArr, "$menuArr");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        if (Intrinsics.areEqual(menuArr.get(i), this.this$0.getString(R.string.add_delete_cc))
                || Intrinsics.areEqual(menuArr.get(i), this.this$0.getString(R.string.add_delete_circulation))
                || Intrinsics.areEqual(menuArr.get(i), this.this$0.getString(R.string.change_approval_line))) {
            // The chosen label itself is passed to the coroutine as the action to perform.
            String action = menuArr.get(i);
            androidx.fragment.app.FragmentActivity activity = this.this$0.getActivity();
            // Any progress dialog still held in DialogHolder is dismissed first, so a previous one
            // is not left on screen.
            Dialog dialog2 = DialogHolder.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            DialogHolder.dialog = null;
            // Without an activity no dialog is shown, but the coroutine below still starts.
            if (activity != null) {
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setBackgroundColor(AppContextKt.getThemeAttr(activity, R.color.white_transparent));
                Dialog dialog3 = new Dialog(activity);
                dialog3.setContentView(progressBar);
                // The dialog is non-cancelable, so back or outside taps don't close it while the
                // move runs.
                dialog3.setCancelable(false);
                Window window = dialog3.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.white_transparent);
                }
                Window window2 = dialog3.getWindow();
                if (window2 != null) {
                    // Clears flag 2, the dim-behind flag, so the screen under the transparent
                    // spinner is not darkened.
                    window2.clearFlags(2);
                }
                dialog3.show();
                DialogHolder.dialog = dialog3;
            }
            // Runs in the fragment's lifecycle scope on the main dispatcher, so it is cancelled
            // when that lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.this$0), CoroutineDispatchers.main, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveApprovalLineCoroutine(this.this$0, action, null));
            return;
        }
        String string = this.this$0.getString(R.string.do_post_approval);
        if (Intrinsics.areEqual(menuArr.get(i), string)) {
            ArrayList<ReqResApprovalLineUser> approvalLineUsers = this.this$0.getViewModel().filterApprovalUsers(ApprovalAction.POST_APPROVAL);
            // Nothing happens when no user qualifies for post approval.
            if (!(approvalLineUsers == null || approvalLineUsers.isEmpty())) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("userList", approvalLineUsers);
                ResponseDocument value = this.this$0.getViewModel().document.getValue();
                Long documentNo;
                if (value == null) {
                    documentNo = null;
                } else {
                    documentNo = value.getId();
                }
                // A document that is not loaded, or has no id, also stops here without opening
                // anything.
                if (documentNo != null) {
                    bundle.putLong("documentNo", documentNo.longValue());
                    PostApprovalFragment postApprovalFragment = new PostApprovalFragment();
                    postApprovalFragment.setArguments(bundle);
                    this.this$0.showFragmentWithTag(postApprovalFragment);
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(menuArr.get(i), this.this$0.getString(R.string.cancel_approval))) {
            this.this$0.confirmCancelApproval();
        } else if (Intrinsics.areEqual(menuArr.get(i), this.this$0.getString(R.string.cancel_document_approval))) {
            ResponseApprovalConfig responseApprovalConfig = this.this$0.getViewModel().approvalConfig;
            // With no approval config loaded, this choice does nothing.
            if (responseApprovalConfig != null) {
                ReturnOrCancel documentCancelType = responseApprovalConfig.getDocumentCancelType();
                // Maps the cancel type: null gives -1, CANCEL gives 1 and anything else gives 2.
                // Only 1 selects the cancel question, so both -1 and 2 ask about returning the
                // document.
                int mapped = documentCancelType == null ? -1
                        : documentCancelType == ReturnOrCancel.CANCEL ? 1 : 2;
                String string2 = this.this$0.getString(mapped == 1 ? R.string.question_cancel_document : R.string.question_return_document);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(when (config.d\u2026pproval_reject\n        })");
                Context context = this.this$0.getContext();
                // The dialog needs a context, so the choice is dropped while the fragment is
                // detached.
                if (context != null) {
                    DocumentReadFragment documentReadFragment = this.this$0;
                    String title = documentReadFragment.getString(R.string.cancel_document_approval);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.cancel_document_approval)");
                    ChoiceDialog choiceDialog = new ChoiceDialog(context, null, null, string2, null, 0, null, 0, title, 0, null, null, false, false, null, null,
                            new DocumentCheckAction(documentReadFragment), 65270);
                    choiceDialog.show();
                }
            }
        }
    }
}
