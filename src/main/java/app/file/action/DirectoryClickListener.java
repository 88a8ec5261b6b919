/*
 * Moves the drive list to a folder when its label is clicked, and does nothing while the fragment
 * is in selection mode. If the folder is already in the directory stack, the list pops back to it.
 * Otherwise the side-menu tree is searched for the id. Only when no node matches is a directory
 * item built from the stored id, title and flag and passed to the file list adapter's listener as
 * a folder click.
 */
package app.file.action;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.filebrowser.FileListAdapter;
import app.tree.Identifiable;
import app.tree.ListItem;
import app.tree.TreeNode;
import app.tree.adapter.TreeNodeAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;

public final class DirectoryClickListener implements View.OnClickListener {
    public final FileListFragment fragment;
    public final String directoryId;
    public final TextView label;
    public final String title;
    public final boolean flagged;

    /**
     * Every value is captured when the listener is built, and onClick reads only these copies,
     * never the label's current text.
     */
    public DirectoryClickListener(FileListFragment fragment, String directoryId, TextView label, String title, boolean flagged) {
        this.fragment = fragment;
        this.directoryId = directoryId;
        this.label = label;
        this.title = title;
        this.flagged = flagged;
    }

    @Override
    public final void onClick(View view) {
        FileListFragment fragment = this.fragment;
        String directoryId = this.directoryId;
        TextView label = this.label;
        String title = this.title;
        boolean flagged = this.flagged;
        int startIndex = FileListFragment.START_INDEX;
        // These throw at click time if a captured reference is null; flagged is a primitive and
        // needs no check.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(directoryId, "$id");
        Intrinsics.checkNotNullParameter(label, "$this_apply");
        Intrinsics.checkNotNullParameter(title, "$title");
        if (!fragment.isSelectionMode()) {
            // A folder already in the history goes back to that level, as Back does.
            List<ResponseFileOrDir> history = fragment.getFileListViewModel().getDirStack().getValue();
            for (int i = 0; i < history.size(); i++) {
                if (directoryId.equals(history.get(i).getId())) {
                    // Index i counts from the bottom of the stack, so size minus i is how far back
                    // the match lies. With four entries and a match at index 1, the fragment is
                    // asked to pop 3.
                    fragment.popBackStack(history.size() - i);
                    return;
                }
            }
            TreeNodeAdapter sideMenuAdapter = fragment.getSideMenuAdapter();
            if (sideMenuAdapter != null) {
                TreeNode node = sideMenuAdapter.findNodeById(directoryId);
                FileListAdapter fileListAdapter = null;
                Unit result;
                if (node == null) {
                    result = null;
                } else {
                    Identifiable content = node.content;
                    // Only mail menu items are forwarded to onSelectMenu, with false as the second
                    // argument.
                    if (content instanceof ListItem.SelectableItem.MailMenuItem) {
                        fragment.onSelectMenu((ListItem.SelectableItem.MailMenuItem) content, false);
                    }
                    // Any found node ends the lookup, even when its content is not a mail menu
                    // item; in that case the click has no further effect.
                    result = Unit.INSTANCE;
                }

                // 사이드 메뉴에서 찾지 못하면 목록 어댑터의 리스너로 전달
                if (result == null) {
                    ViewBinding binding = fragment.binding;
                    // Throws if the fragment's view binding is gone, so this path needs the view
                    // to exist.
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = ((FragmentFileListBinding) binding).fileListRecyclerView.getAdapter();
                    if (adapter instanceof FileListAdapter) {
                        fileListAdapter = (FileListAdapter) adapter;
                    }

                    // An adapter of another type or a missing listener drops the click without
                    // error.
                    if (fileListAdapter != null) {
                        FileListAdapter.FileListListener listener = fileListAdapter.getListener();
                        if (listener != null) {
                            // Only the id, title, the DIRECTORY type, a not-shared status and the
                            // flag are filled in; every other field is null or false, so the
                            // receiving listener must not depend on them.
                            ResponseFileOrDir item = new ResponseFileOrDir(
                                    directoryId, title, "DIRECTORY", false, null, null, null, null, null,
                                    null, null, null, null, null, null, new ResponseFileOrDir.SharedStatus(false, false),
                                    flagged
                            );
                            listener.onDirClick(item);
                        }
                    }
                }
            }

        }

    }
}
