/*
 * Routes a click to one of several screens by an integer code fixed at construction. The stored
 * target is cast to the type that code expects, and that screen's or its view model's method is
 * called. Codes 0 to 5 have their own branches, and any other code dismisses a date picker dialog.
 * Each branch first rejects a null target with a Kotlin null check. A target of the wrong type for
 * its code fails with a ClassCastException only when the view is clicked.
 */
package app.mail2;

import android.content.Context;
import android.view.View;

import app.mail.CancelAllSendListener;

import app.ui.PostWriteFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel;

import app.board.model.Attachment;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.WorkData;
import app.mail.ReadReceiptFragment;
import app.pickers.SpinnerDatePickerDialog;
import app.dialog.ChoiceDialog;
import app.attendance.ChangeType;
import app.sidemenu.ChildViewHolder;
import app.tree.TreeNode;
import menu.MenuItem;

public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Object the action runs on; its runtime type must match the branch that the action code
     * selects.
     */
    public final Object target;
    /**
     * Branch selector: 0 reloads the mail list, 1 resets the mail composer, 2 resets the post
     * composer, 3 forwards a side menu child click, 4 appends a work row, 5 shows a choice dialog,
     * and any other value dismisses the date picker.
     */
    public final int action;

    public ActionClickHandler(Object obj, int i) {
        action = i;
        target = obj;
    }

    @Override
    public final void onClick(View it) {
        int i = action;
        Object obj;
        switch (action) {
            case 0: {
                obj = target;
                MailListFragment mailListFragment = (MailListFragment) obj;
                MailListFragment sListener = mailListFragment;
                int i2 = MailListFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                // Code 0 does nothing but ask the mail list to refresh.
                sListener.refreshList();
                return;
            }
            case 1: {
                obj = target;
                BaseMailWriteFragment baseMailWriteFragment = (BaseMailWriteFragment) obj;
                BaseMailWriteFragment sListener = baseMailWriteFragment;
                int i2 = BaseMailWriteFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");

                // The running upload is cancelled before the attachment list is read and cleared.
                sListener.getViewModel().cancelUpload();
                List<Attachment> attachmentList = sListener.getViewModel().attachmentList;
                List<Attachment> safeList = null;
                // Keeps only attachments whose upload has finished (isUpload true and isUploading
                // false). A null list skips the deletions entirely.
                if (attachmentList != null) {
                    safeList = new ArrayList<Attachment>();
                    for (Object next : attachmentList) {
                        Attachment it2 = (Attachment) next;
                        if (!it2.isUploading() && it2.isUpload())
                            safeList.add(it2);
                    }
                }
                if (safeList != null) {
                    Iterator<Attachment> e = safeList.iterator();
                    while (e.hasNext()) {
                        // Each kept attachment is passed to confirmAttachmentDelete with the
                        // shared TimeChangedListener instance. For example, three attachments with
                        // one still uploading give two calls.
                        sListener.confirmAttachmentDelete(e.next(), TimeChangedListener.INSTANCE);
                    }
                }
                // clearAll runs only after the loop, so the deletions work from the separate
                // filtered copy built above, not from the view model list.
                sListener.getViewModel().clearAll();
                androidx.viewbinding.ViewBinding baseBinding = sListener.binding;
                // Throws if the fragment's binding has been cleared, so this must run while the
                // view exists.
                kotlin.jvm.internal.Intrinsics.checkNotNull(baseBinding);
                ((FragmentMailWriteBinding)baseBinding).linearLayout1.setVisibility(View.GONE);
                return;
            }
            case 2: {
                obj = target;
                PostWriteFragment postWriteFragment = (PostWriteFragment) obj;
                PostWriteFragment sListener = postWriteFragment;
                int i2 = PostWriteFragment.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                // Same reset as code 1, but without deleting uploaded attachments or hiding the
                // layout.
                sListener.getViewModel().cancelUpload();
                sListener.getViewModel().clearAll();
                return;
            }
            case 3: {
                obj = target;
                ChildViewHolder childViewHolder = (ChildViewHolder) obj;
                ChildViewHolder sListener = childViewHolder;
                int i2 = ChildViewHolder.UNSET_INDENT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                TreeNode treeNode = sListener.node;
                MenuItem.ChildMenuItem menuItem = null;
                MenuItem obj2 = null;
                // Content is read only when the node exists. A null node, or content that is not a
                // ChildMenuItem, ends the click with no effect.
                if (treeNode != null) {
                    obj2 = (MenuItem) treeNode.content;
                }
                if (obj2 instanceof MenuItem.ChildMenuItem) {
                    menuItem = (MenuItem.ChildMenuItem) obj2;
                }
                if (menuItem == null) {
                    return;
                }
                // Clicking the child that is already selected does nothing, so the listener hears
                // only about a change of selection.
                if (!menuItem.getSelected()) {
                    sListener.getClickListener().onChildClick(menuItem);
                }
                return;
            }
            case 4: {
                obj = target;
                ChangeWorkCheckRequestFragment changeWorkCheckRequestFragment = (ChangeWorkCheckRequestFragment) obj;
                ChangeWorkCheckRequestFragment sListener = changeWorkCheckRequestFragment;
                int i2 = ChangeWorkCheckRequestFragment.DEFAULT_VALUE2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                ChangeWorkCheckRequestViewModel viewModel = sListener.getViewModel();
                List<WorkData> list = viewModel.getFilteredItems().getValue();
                List<WorkData> mutableList = null;
                if (list == null) {
                    mutableList = null;
                } else {
                    // toMutableList returns a new list, so the current LiveData value is not
                    // changed in place. A null value starts from an empty list instead.
                    mutableList = kotlin.collections.CollectionsKt.toMutableList(list);
                }
                if (mutableList == null) {
                    mutableList = new ArrayList<WorkData>();
                }
                // The new row takes the current time in milliseconds as its id string, leaves its
                // six optional fields null and is marked ChangeType.add. For example, two rows
                // become three.
                mutableList.add(
                        new WorkData(String.valueOf(System.currentTimeMillis()),
                                null, null, null, null, null, null,
                                ChangeType.add, false));
                // postValue hands the list to observers on the main thread later rather than at
                // once.
                viewModel.getFilteredItems().postValue(mutableList);
                return;
            }
            case 5: {
                obj = target;
                ReadReceiptFragment readReceiptFragment = (ReadReceiptFragment) obj;
                ReadReceiptFragment sListener = readReceiptFragment;
                int i2 = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                Context context = sListener.getContext();
                // getContext is null while the fragment is detached, and then no dialog is shown.
                if (context != null) {
                    String message = sListener.getString(R.string.question_send_cancel_all_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.question_send_cancel_all_title)");
                    String message2 = sListener.getString(R.string.question_send_cancel_all_message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.quest…_send_cancel_all_message)");
                    // The user's choice in the dialog is handled by CancelAllSendListener, which
                    // holds this fragment.
                    CancelAllSendListener cancelAllSendListener = 
                            new CancelAllSendListener(sListener);
                    // The two loaded strings fill the title and message slots; most other
                    // arguments are left null, zero or false.
                    new ChoiceDialog(context, message, null, message2, null, 0, null,
                            0, null, 0, null,
                            null, false, false, null,
                            null, cancelAllSendListener, 65524).show();
                }
                return;
            }
            default: {
                obj = target;
                SpinnerDatePickerDialog spinnerDatePickerDialog = (SpinnerDatePickerDialog) obj;
                SpinnerDatePickerDialog sListener = spinnerDatePickerDialog;
                int i2 = SpinnerDatePickerDialog.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sListener, "this$0");
                // Any code outside 0 to 5 lands here and closes the date picker dialog.
                sListener.dismiss();
                return;
            }
        }
    }
}
