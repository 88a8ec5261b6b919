/*
 * Routes LiveData changes and one activity result to the fragment the instance was built for, with
 * the integer type choosing how the target is cast and which screen is updated. Type 0 fills the
 * attachment area of an approval document, 2 fills the attachment area of a read mail, and 3 and 4
 * drive the expand arrow of a mail or post editor. Any other type refreshes a file list and its
 * empty state. The activity-result path ignores the type and always treats the target as a
 * document write fragment.
 */
package app.approval;

import app.util.FormatsKt;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.approval2.ActionCode;
import app.board.model.MailItem;
import kotlin.collections.CollectionsKt;
import app.file.action.FileListFragment;
import app.filebrowser.FileListAdapter;
import app.date.DateConverter;
import app.mail.select.BindingFragment;
import app.mail2.BaseMailWriteFragment;
import app.mail2.MailReadFragment;
import app.ui.PostWriteFragment;
import app.util4.TimePickerUtils;
import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.databinding.FragmentMailReadBinding;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

public final class FragmentResultObserver implements Observer, ActivityResultCallback {
    /**
     * Selects the branch of onChanged. Values 0, 2, 3 and 4 have their own cases, and every other
     * value, including 1, falls to the file-list default.
     */
    public final int type;
    /**
     * Fragment being updated, stored as Object and cast in each branch, so a type that does not
     * match the fragment's class throws ClassCastException on the first change.
     */
    public final Object target;

    public FragmentResultObserver(BindingFragment bindingFragment, int type) {
        this.type = type;
        this.target = bindingFragment;
    }

    /**
     * Uploads only when the result code is -1 (Activity.RESULT_OK) and the fragment's pending
     * image URI is non-null; that single URI is wrapped in a one-element list.
     */
    @Override
    public void onActivityResult(Object obj) {
        DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == -1) {
            Uri uri = documentWriteFragment.pendingImageUri;
            if (uri != null) {
                documentWriteFragment.uploadFiles(CollectionsKt.listOf(uri), true);
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        boolean actionAvailable;
        // Starts as 8 (View.GONE). Case 0 uses it as the hidden value for the file summary row,
        // and case 2 reuses it as an inverted flag.
        int visibility = 8;
        Object match = null;
        switch (this.type) {
            case 0:
                DocumentReadFragment documentReadFragment = (DocumentReadFragment) this.target;
                List list = (List) obj;
                // The attachment action is possible only for editable documents whose loaded
                // action list contains the code from ActionCode.get(11). A null document or a null
                // action list leaves match null, so the action counts as unavailable.
                if (documentReadFragment.isReadOnly()) {
                    actionAvailable = false;
                } else {
                    ResponseDocument document = documentReadFragment.getViewModel().document.getValue();
                    if (document != null) {
                        Iterable actions = document.getActions();
                        if (actions != null) {
                            for (Object action : actions) {
                                if (Objects.equals((String) action, ActionCode.get(11))) {
                                    match = action;
                                    break;
                                }
                            }
                        }
                    }
                    actionAvailable = match != null;
                }
                // The whole block is hidden only when the list is empty and no action is
                // available. An empty list with the action available still shows the block, so the
                // action button stays reachable.
                if (list.isEmpty() && !actionAvailable) {
                    ((FragmentDocumentReadBinding) documentReadFragment.binding).linearLayout2.setVisibility(8);
                    return;
                }
                ((FragmentDocumentReadBinding) documentReadFragment.binding).linearLayout2.setVisibility(0);
                TextView textView = ((FragmentDocumentReadBinding) documentReadFragment.binding).textView14;
                // This text view is visible (0) only when the login data reports getFileDownload()
                // as false; otherwise it is hidden (8).
                textView.setVisibility(OfficeApp.loginUserData.getFileDownload() ? 8 : 0);
                ((FragmentDocumentReadBinding) documentReadFragment.binding).attachmentAction.setVisibility(actionAvailable ? 0 : 8);
                // Count and size come from the view model, not from the incoming list. The expand
                // view receives the count, and the summary row is hidden when the count is 0. With
                // 3 files, for example, count_file is formatted with 3 and the converted size
                // appears in parentheses.
                int fileCount = documentReadFragment.getViewModel().getFileCount();
                ApprovalItemExpandLayout approvalItemExpandLayout = ((FragmentDocumentReadBinding) documentReadFragment.binding).receiverLineLayout;
                approvalItemExpandLayout.submitItems(list);
                approvalItemExpandLayout.setExpandView(fileCount);
                ((FragmentDocumentReadBinding) documentReadFragment.binding).relativeLayout.setVisibility(fileCount != 0 ? 0 : visibility);
                ((FragmentDocumentReadBinding) documentReadFragment.binding).attachmentCount.setText(documentReadFragment.getString(R.string.count_file, Integer.valueOf(fileCount)));
                ((FragmentDocumentReadBinding) documentReadFragment.binding).attachmentSize.setText("(" + FormatsKt.convertFileSize(documentReadFragment.getViewModel().getFileSize()) + ")");
                return;
            case 2:
                MailReadFragment mailReadFragment = (MailReadFragment) this.target;
                List list2 = (List) obj;
                LinearLayout linearLayout = ((FragmentMailReadBinding) mailReadFragment.binding).linearLayout2;
                MailItem mail = mailReadFragment.getViewModel().mail.getValue();
                // Here visibility works inverted. A mail with attachments leaves it at 8, which
                // makes the block visible (0) on the next line. A null mail or one without
                // attachments sets it to 0, so the block is hidden (8).
                if (mail == null || !mail.hasAttachments()) {
                    visibility = 0;
                }
                linearLayout.setVisibility(visibility != 0 ? 0 : 8);
                TextView textView2 = ((FragmentMailReadBinding) mailReadFragment.binding).textView2;
                textView2.setVisibility(OfficeApp.loginUserData.getFileDownload() ? 8 : 0);
                // An empty list leaves the earlier expand items and count texts untouched.
                if (!list2.isEmpty()) {
                    int mailFileCount = mailReadFragment.getViewModel().getFileCount();
                    ItemExpandLayout itemExpandLayout = ((FragmentMailReadBinding) mailReadFragment.binding).itemExpandLayout;
                    itemExpandLayout.submitItems(list2);
                    itemExpandLayout.setExpandView(mailFileCount);
                    ((FragmentMailReadBinding) mailReadFragment.binding).textView1.setText(mailReadFragment.getString(R.string.count_file, Integer.valueOf(mailFileCount)));
                    ((FragmentMailReadBinding) mailReadFragment.binding).textView3.setText("(" + FormatsKt.convertFileSize(mailReadFragment.getViewModel().getFileSize()) + ")");
                    return;
                }
                return;
            // Cases 3 and 4 receive an expanded flag, pass it to the editor's expand arrow, and
            // then call updateLiveData on the editor's view model.
            case 3:
                BaseMailWriteFragment baseMailWriteFragment = (BaseMailWriteFragment) this.target;
                Boolean bool = (Boolean) obj;
                ItemExpandLayout itemExpandLayout2 = ((FragmentMailWriteBinding) baseMailWriteFragment.binding).itemExpandLayout;
                itemExpandLayout2.setExpandImage(bool);
                baseMailWriteFragment.getViewModel().updateLiveData();
                return;
            case 4:
                PostWriteFragment postWriteFragment = (PostWriteFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                ItemExpandLayout itemExpandLayout3 = ((FragmentPostWriteBinding) postWriteFragment.binding).itemExpandLayout;
                itemExpandLayout3.setExpandImage(bool2);
                postWriteFragment.getViewModel().updateLiveData();
                return;
            default:
                FileListFragment fileListFragment = (FileListFragment) this.target;
                List list3 = (List) obj;
                // When the adapter is absent or of another class, the list is not submitted, but
                // the refresh spinner and loading view are still cleared.
                RecyclerView.Adapter adapter = ((FragmentFileListBinding) fileListFragment.binding).fileListRecyclerView.getAdapter();
                FileListAdapter fileListAdapter = adapter instanceof FileListAdapter ? (FileListAdapter) adapter : null;
                if (fileListAdapter != null) {
                    fileListAdapter.submitList(list3, null);
                }
                ((FragmentFileListBinding) fileListFragment.binding).fileListSwipeRefreshLayout.setRefreshing(false);
                ((FragmentFileListBinding) fileListFragment.binding).loadingView.setVisibility(8);
                // An empty list disables both toolbar buttons and shows the empty view; the
                // messages are chosen in order search, trash, then favourites or default.
                if (list3.size() < 1) {
                    ImageButton imageButton = fileListFragment.topNavigationBar.topNaviRightBtn0;
                    TimePickerUtils.setImageButtonEnabledAlt(imageButton, false);
                    ImageButton imageButton2 = fileListFragment.topNavigationBar.topNaviRightBtn1;
                    TimePickerUtils.setImageButtonEnabledAlt(imageButton2, false);
                    ((FragmentFileListBinding) fileListFragment.binding).emptyView.setVisibility(0);
                    if (fileListFragment.isHighlightEnabled()) {
                        ((FragmentFileListBinding) fileListFragment.binding).emptyImageView.setImageResource(R.drawable.img_empty_search);
                        ((FragmentFileListBinding) fileListFragment.binding).emptyTextView.setText(R.string.message_no_search_result);
                        return;
                    } else if (fileListFragment.getFileListViewModel().isTrash()) {
                        ((FragmentFileListBinding) fileListFragment.binding).emptyImageView.setImageResource(R.drawable.img_empty_trash);
                        ((FragmentFileListBinding) fileListFragment.binding).emptyTextView.setText(R.string.message_empty_trash);
                        return;
                    } else if (fileListFragment.getFileListViewModel().isFavoriteList()) {
                        ((FragmentFileListBinding) fileListFragment.binding).emptyImageView.setImageResource(R.drawable.img_empty_file);
                        ((FragmentFileListBinding) fileListFragment.binding).emptyTextView.setText(R.string.message_empty_file);
                        return;
                    } else {
                        ((FragmentFileListBinding) fileListFragment.binding).emptyImageView.setImageResource(R.drawable.img_empty_file);
                        ((FragmentFileListBinding) fileListFragment.binding).emptyTextView.setText(R.string.message_empty_file);
                        return;
                    }
                }
                // A non-empty list re-enables both toolbar buttons and hides the empty view,
                // undoing the empty state left by an earlier emission.
                ImageButton imageButton3 = fileListFragment.topNavigationBar.topNaviRightBtn0;
                TimePickerUtils.setImageButtonEnabledAlt(imageButton3, true);
                ImageButton imageButton4 = fileListFragment.topNavigationBar.topNaviRightBtn1;
                TimePickerUtils.setImageButtonEnabledAlt(imageButton4, true);
                ((FragmentFileListBinding) fileListFragment.binding).emptyView.setVisibility(8);
                return;
        }
    }
}
