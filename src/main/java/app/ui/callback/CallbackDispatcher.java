/*
 * Serves as one callback object in two roles: as a Play services Continuation it copies a finished
 * task's outcome onto a TaskCompletionSource held in target, and as a lifecycle Observer it routes
 * each changed value by the type code given at construction. Codes 1 and 2 update an approval-line
 * expand icon and then notify the fragment's view model, 3 writes a tag title into a post editor,
 * 4 chooses and selects the starting side-menu folder of a file list, and 5 finishes a certificate
 * download. Any other code refreshes a mail comment list and its count. Target and value are cast
 * on every call to the classes the role and code expect, so the caller must pair them consistently
 * or a ClassCastException is thrown.
 */
package app.ui.callback;

import app.accounts.CommentAdapter;
import app.approval.DocumentReadFragment;
import app.approval.DocumentWriteFragment;
import app.file.action.FileListFragment;
import app.file.action.IdMatchFilter;
import app.file.action.MyDirNodeFilter;
import app.file.action.MyDirNodeMatcher;
import app.file.action.NodeIdMatcher;
import app.file.action.QuarantinedNodeFilter;
import app.filebrowser.FileListAdapter;
import app.hr.ui.CertificateDetailFragment;
import app.hr.ui.CertificateRequestContinuation;
import app.mail.select.BindingFragment;
import app.ixvomex.MailReadFragment;
import app.tree.ListItem;
import app.tree.TreeNode;
import app.treeutil.ListUtils;
import app.ui.PostWriteFragment;
import app.util3.ActivityUtilsKt;
import app.util3.AppContextKt;
import app.util3.TextUtils2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import coroutines.core.CoroutineDispatchers;
import coroutines.core.DialogHolder;

import office.types.FolderCategory;
import office.types.ShareFilter;

import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.databinding.FragmentMailReadBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;
import kr.co.solvemex.office.network.model.board.ResponseTag;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;
import kr.co.solvemex.office.ui.file.FileListViewModel;
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.R;

public final class CallbackDispatcher implements com.google.android.gms.tasks.Continuation, Observer {
    /**
     * Chooses the branch in onChanged; then ignores it.
     */
    public final int type;
    /**
     * Held as Object and cast on each call; the class it must have depends on the role and, for
     * onChanged, on the type code.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // In this role target must be a TaskCompletionSource, whatever type code was passed.
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
        // Copies the outcome of one task onto the completion source: the result when the task succeeded,
        // otherwise its exception as the failure.
        if (task.isSuccessful()) {
            // The result is read only after isSuccessful is true, so getResult is never asked for
            // the value of a failed task here.
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A task that did not succeed must carry an exception; a null here fails
            // fast instead of passing null on to setException.
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        // The continuation's own value is null; code chained on it learns the outcome through the
        // completion source's task, not through this return value.
        return null;
    }

    @Override
    public void onChanged(Object value) {
        // Each branch casts both target and value to the classes it expects; a wrong pairing of
        // type code, target and value throws ClassCastException.
        switch (this.type) {
            case 1:
                {
                    DocumentReadFragment fragment = (DocumentReadFragment) this.target;
                    // The value is the expanded state, handed straight to the approval-line
                    // layout's expand icon.
                    Boolean expanded = (Boolean) value;
                    ApprovalItemExpandLayout layout =
                            ((FragmentDocumentReadBinding) fragment.binding).approvalLineLayout;
                    layout.setExpandImage(expanded);
                    // The view model is notified only after the icon has been updated.
                    fragment.getViewModel().onExpandStateChanged();
                    return;
                }
            case 2:
                {
                    DocumentWriteFragment fragment = (DocumentWriteFragment) this.target;
                    Boolean expanded = (Boolean) value;
                    ApprovalItemExpandLayout layout =
                            ((FragmentDocumentWriteBinding) fragment.binding).approvalItemExpandLayout1;
                    layout.setExpandImage(expanded);
                    // Same flow as case 1 for the write screen, except that the view model is
                    // notified through updateLiveData.
                    fragment.getViewModel().updateLiveData();
                    return;
                }
            case 3:
                {
                    // Target is cast to PostWriteFragment but held as BindingFragment, which is
                    // all that is needed to reach its binding.
                    BindingFragment fragment = (PostWriteFragment) this.target;
                    ResponseTag tag = (ResponseTag) value;
                    ((FragmentPostWriteBinding) fragment.binding).tagText.setText(tag != null ? tag.getTitle() : null);
                    return;
                }
            case 4:
                {
                    FileListFragment fragment = (FileListFragment) this.target;
                    // The value is the list of side-menu tree nodes; every search below runs over
                    // it with ListUtils.findNode.
                    List nodes = (List) value;
                    // The root id is wrapped in a Ref holder, the form NodeIdMatcher takes further
                    // down.
                    kotlin.jvm.internal.Ref.ObjectRef rootId = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    FolderCategory myDir = FolderCategory.MyDir;
                    // The MyDir entry is looked up among the view model's special directories,
                    // keyed by FolderCategory.
                    ResponseFileOrDir dir = fragment.getFileListViewModel().getSpecialDirs().get(myDir);
                    String id;
                    // Without a MyDir root, or with a root that has no id, the id falls back to ""
                    // so rootId.element is never null.
                    if (dir == null || (id = dir.getId()) == null) {
                        id = "";
                    }
                    rootId.element = id;
                    // With no menu selected and no node id, the MyDir node is selected and
                    // processing continues to the checks below; if no MailMenuItem matches, the
                    // method returns without selecting anything.
                    if (fragment.getFileListViewModel().getSelectedMenuId().getValue().length() == 0 && fragment.getNodeId() == null) {
                        TreeNode node = ListUtils.findNode(nodes, new MyDirNodeFilter(fragment));
                        ListItem item = node == null ? null : (ListItem) node.content;
                        if (!(item instanceof ListItem.SelectableItem.MailMenuItem)) {
                            return;
                        }
                        fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) item, true);
                    } else if (fragment.isInPickMode()) {
                        String currentId = fragment.getFileListViewModel().getSelectedMenuId().getValue();
                        ResponseFileOrDir myDirEntry = fragment.getFileListViewModel().getSpecialDirs().get(myDir);
                        if (!Objects.equals(currentId, myDirEntry == null ? null : myDirEntry.getId())
                                && !Objects.equals(currentId, FolderCategory.BeSharedDir.name())) {
                            TreeNode node = ListUtils.findNode(nodes, new MyDirNodeMatcher(fragment));
                            ListItem item = node == null ? null : (ListItem) node.content;
                            if (!(item instanceof ListItem.SelectableItem.MailMenuItem)) {
                                return;
                            }
                            fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) item, true);
                            return;
                        }
                    }
                    // A "quarantined" node id with no selection selects the Quarantined menu node
                    // if a MailMenuItem is found; this path never reaches updateSideMenuNodes.
                    if (fragment.getFileListViewModel().getSelectedMenuId().getValue().length() == 0
                            && Objects.equals(fragment.getNodeId(), "quarantined")) {
                        rootId.element = FolderCategory.Quarantined.name();
                        TreeNode node = ListUtils.findNode(nodes, new QuarantinedNodeFilter(fragment));
                        ListItem item = node == null ? null : (ListItem) node.content;
                        if (item instanceof ListItem.SelectableItem.MailMenuItem) {
                            fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) item, true);
                        }
                    } else {
                        // Missing arguments or a missing "action" key both leave the action null.
                        Bundle arguments = fragment.getArguments();
                        String action;
                        if (arguments == null) {
                            action = null;
                        } else {
                            action = arguments.getString("action");
                        }
                        String targetId;
                        // Maps the action to a target menu id: EsPreExp gives the MyDir id (null
                        // when there is no MyDir entry), SharedToMe gives BeSharedDir, and
                        // anything else gives null.
                        if (Objects.equals(action, ShareFilter.EsPreExp.getValue())) {
                            ResponseFileOrDir myDirEntry = fragment.getFileListViewModel().getSpecialDirs().get(myDir);
                            if (myDirEntry != null) {
                                targetId = myDirEntry.getId();
                            } else {
                                targetId = null;
                            }
                        } else if (Objects.equals(action, ShareFilter.SharedToMe.getValue())) {
                            targetId = FolderCategory.BeSharedDir.name();
                        } else {
                            targetId = null;
                        }
                        // Node-id navigation and root selection run only while no menu is
                        // selected; updateSideMenuNodes at the end runs in both cases unless an
                        // earlier step returned.
                        if (fragment.getFileListViewModel().getSelectedMenuId().getValue().length() == 0) {
                            String nodeId = fragment.getNodeId();
                            if (nodeId != null) {
                                // Builds a directory entry from just the node id, with an empty
                                // second field and the type "DIRECTORY", to hand to the adapter
                                // listener's onDirClick.
                                ResponseFileOrDir directory = new ResponseFileOrDir(nodeId, "", "DIRECTORY");
                                // The action is read again from the current arguments; when it is
                                // null the node id is not opened, and only the root menu is
                                // selected below.
                                Bundle currentArguments = fragment.getArguments();
                                String currentAction;
                                if (currentArguments == null) {
                                    currentAction = null;
                                } else {
                                    currentAction = currentArguments.getString("action");
                                }
                                if (currentAction != null) {
                                    if (Objects.equals(currentAction, ShareFilter.SharedToMe.getValue())) {
                                        rootId.element = FolderCategory.BeSharedDir.name();
                                    }
                                    // With a target id, the directory stack is cleared and the
                                    // sort button reset, the target menu is selected, and the
                                    // node's directory is opened; every exit from this block
                                    // returns, so updateSideMenuNodes is skipped. For example,
                                    // action SharedToMe with node id "d7" selects the BeSharedDir
                                    // menu and then opens "d7".
                                    if (targetId != null) {
                                        fragment.getFileListViewModel().clearDirStack();
                                        fragment.initSortButton();
                                        TreeNode node = ListUtils.findNode(nodes, new IdMatchFilter(targetId));
                                        ListItem item = node == null ? null : (ListItem) node.content;
                                        if (!(item instanceof ListItem.SelectableItem.MailMenuItem)) {
                                            return;
                                        }
                                        // Passes false as the second argument, unlike the other
                                        // selections in this branch, which pass true.
                                        fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) item, false);
                                        RecyclerView.Adapter adapter =
                                                ((FragmentFileListBinding) fragment.binding).fileListRecyclerView.getAdapter();
                                        // With no FileListAdapter attached, the menu stays
                                        // selected but the directory is not opened.
                                        if (!(adapter instanceof FileListAdapter)) {
                                            return;
                                        }
                                        ((FileListAdapter) adapter).getListener().onDirClick(directory);
                                        return;
                                    }
                                    // Without a target id, the node's directory is opened in the
                                    // current menu and processing goes on to the root selection
                                    // below.
                                    RecyclerView.Adapter adapter =
                                            ((FragmentFileListBinding) fragment.binding).fileListRecyclerView.getAdapter();
                                    if (adapter instanceof FileListAdapter) {
                                        ((FileListAdapter) adapter).getListener().onDirClick(directory);
                                    }
                                }
                            }
                            // rootId.element is "", the MyDir id, BeSharedDir or Quarantined, depending
                            // on the steps above.
                            TreeNode node = ListUtils.findNode(nodes, new NodeIdMatcher(rootId));
                            ListItem item = node == null ? null : (ListItem) node.content;
                            if (!(item instanceof ListItem.SelectableItem.MailMenuItem)) {
                                return;
                            }
                            fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) item, true);
                        }
                        // Refreshes the side menu with the full node list whenever this branch did
                        // not return early.
                        fragment.updateSideMenuNodes(nodes);
                    }
                    return;
                }
            case 5:
                {
                    CertificateDetailFragment fragment = (CertificateDetailFragment) this.target;
                    // Fails fast with a NullPointerException when the fragment has no view model.
                    CertificateDetailViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Starts CertificateRequestContinuation on the view model's scope with the io
                    // dispatcher; launch returns at once, so the dialog and file steps below do
                    // not wait for that work.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.io, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertificateRequestContinuation(viewModel, null));
                    // Dismisses the dialog shared through DialogHolder if one is held, then clears
                    // the shared field either way.
                    Dialog dialog = DialogHolder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    DialogHolder.dialog = null;
                    FragmentActivity activity = fragment.getActivity();
                    // When the fragment is no longer attached to an activity, no file is opened.
                    if (activity != null) {
                        // File name and MIME type come from the view model, and the result chosen
                        // below goes along as the fourth argument of openDownloadedFile.
                        String fileName = fragment.getViewModel().getFileName();
                        String mimeType = fragment.getViewModel().mimeType;
                        Object result;
                        // A null value shows a snackbar and passes kotlin.Unit.INSTANCE in its place; if the
                        // activity is gone by then, the result stays null.
                        if (value == null) {
                            FragmentActivity currentActivity = fragment.getActivity();
                            if (currentActivity == null) {
                                result = null;
                            } else {
                                ActivityUtilsKt.showSnackbar(currentActivity, R.string.error_unknown_request);
                                result = kotlin.Unit.INSTANCE;
                            }
                        } else {
                            result = value;
                        }
                        AppContextKt.openDownloadedFile(activity, fileName, mimeType, result);
                    }
                    return;
                }
            default:
                {
                    // Every type code other than 1 to 5 lands here, so the target must be a
                    // MailReadFragment and the value a list of comments.
                    MailReadFragment fragment = (MailReadFragment) this.target;
                    List comments = (List) value;
                    RecyclerView.Adapter adapter = ((FragmentMailReadBinding) fragment.binding).commentList.getAdapter();
                    androidx.recyclerview.widget.ListAdapter listAdapter;
                    // An adapter that is missing or is not a CommentAdapter is skipped, but the
                    // count text is still updated.
                    if (adapter instanceof CommentAdapter) {
                        listAdapter = (CommentAdapter) adapter;
                    } else {
                        listAdapter = null;
                    }
                    if (listAdapter != null) {
                        // The list goes to the adapter without a copy; a null list would
                        // fail at size() below.
                        listAdapter.submitList(comments);
                    }
                    // The count label shows the list size formatted into the comments string; the
                    // same size as text, such as "3" for three comments, is passed with the view's
                    // context to TextUtils2.highlightFrom.
                    TextView countView = ((FragmentMailReadBinding) fragment.binding).commentCount;
                    // R.string.comments_count
                    String text = fragment.getString(R.string.comments_count, comments.size());
                    Context context = countView.getContext();
                    countView.setText(TextUtils2.highlightFrom(text, context, String.valueOf(comments.size()), 0));
                    return;
                }
        }
    }
}
