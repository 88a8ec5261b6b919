/*
 * Bridges adapter events to the drive list fragment and its view model. Selection queries and
 * counts go straight through. Folder taps reload the list inside that folder, and file taps open a
 * preview. Star toggles call the server and then refresh. The more button builds a menu whose
 * entries depend on which list is shown and on the item's rights.
 */
package app.file.action

import android.app.AlertDialog
import androidx.core.os.bundleOf
import app.filebrowser.FileListAdapter
import app.repository.VoidResponseCallback
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * 파일 목록 항목 리스너: 폴더 열기, 미리보기, 즐겨찾기, 항목 메뉴
 */
class FileListItemHandler(private val fragment: FileListFragment) : FileListAdapter.FileListListener {

    override fun isSelectionMode(): Boolean = fragment.isSelectionMode()

    override fun onSelectionChanged(selected: Int, total: Int) {
        fragment.onPositionChanged(selected, total)
    }

    override fun onDirClick(dir: ResponseFileOrDir) {
        val model = fragment.fileListViewModel
        // 붙여넣기 중에는 옮기는 폴더 안으로 들어갈 수 없다
        if (fragment.isInPickMode() && model.clipboardItems?.any { it.id == dir.id } == true) return
        // Leaving a search result: the highlight state is reset before the folder loads.
        if (fragment.isHighlightEnabled()) fragment.resetSearchState()
        model.isLoadMore = false
        fragment.refreshSortOrder()
        val sort = fragment.binding.fileListSortButton
        // The sort button's tag holds the sort key and its selected state a flag, both read after
        // refreshSortOrder; the callback draws the breadcrumbs for the new path.
        model.loadChildList(dir, sort.tag.toString(), sort.isSelected) { fragment.showPathBreadcrumbs(it) }
    }

    override fun onFileClick(file: ResponseFileOrDir) {
        // In pick mode only folders can be browsed, and file taps do nothing.
        if (fragment.isInPickMode()) return
        fragment.showFragmentWithTag(FilePreviewFragment().apply { arguments = bundleOf("id" to file.id) })
    }

    // 즐겨찾기 설정/해제
    override fun onItemCheckedChange(item: ResponseFileOrDir?, checked: Boolean) {
        item ?: return
        val model = fragment.fileListViewModel
        // The snackbar is wrapped and handed to the success action rather than shown now.
        val message: () -> Unit = {
            fragment.activity?.showSnackbar(
                fragment.getString(if (checked) R.string.success_star_add else R.string.success_star_remove, item.title)
            )
        }
        val call = if (checked) model.repository.api.starNode(item.id) else model.repository.api.unstarNode(item.id)
        // Starring and unstarring refresh through different actions, each given the item id and
        // the message.
        val onSuccess = if (checked) LoadFileListAction(model, item.id, message) else ReloadFileListAction(model, item.id, message)
        call.enqueue(VoidResponseCallback(onSuccess, model.repository.context))
    }

    override fun onMoreClick(item: ResponseFileOrDir) {
        val context = fragment.context ?: return
        val model = fragment.fileListViewModel
        val ids = mutableListOf<Int>()
        // Trash and quarantine get fixed two-entry menus, and every other menu is built from the
        // item's flags. For example, a starred file the user owns, with downloads allowed, gets
        // remove star, rename, download, copy, move, external link and delete.
        when {
            model.isTrash() -> ids += listOf(R.string.restore, R.string.completely_delete)
            model.isQuarantined() -> ids += listOf(R.string.download, R.string.completely_delete)
            else -> {
                ids += if (item.isStar) R.string.remove_star else R.string.add_star
                if (item.isMine || item.isWriting) ids += R.string.change_name_for_file
                if (OfficeApp.loginUserData.fileDownload) ids += R.string.download
                if (!item.isBeSharedRoot) ids += R.string.copy
                if (item.isMine || (item.isWriting && !item.isBeSharedRoot)) ids += R.string.move
                // Owned folders get share settings when already shared and share setup when not;
                // only shared ones also get cancel share.
                if (item.isDir && item.isMine) ids += if (item.isOfficeShared) R.string.setting_share else R.string.setup_share
                if (item.isDir && item.isMine && item.isOfficeShared) ids += R.string.cancel_share_dir
                if (item.isMine) ids += R.string.share_external_link
                // A received share root can only be turned off, never deleted.
                if (item.isBeSharedRoot) ids += R.string.turn_off_receive_sharing
                else if (item.isMine || item.isWriting) ids += R.string.delete
            }
        }
        // FileItemMenuListener gets the very list that is shown, because which entry sits at an
        // index depends on the flags.
        val menu = ids.map { fragment.getString(it) }
        AlertDialog.Builder(context)
            .setTitle(item.title)
            .setItems(menu.toTypedArray(), FileItemMenuListener(menu, fragment, this, item))
            .show()
    }
}
