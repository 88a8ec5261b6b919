/*
 * Under the ShareExternalLink menu the item is removed from the view model; elsewhere only its
 * external-link flag is cleared. The callback runs in both cases.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel
import office.types.FolderCategory

class ShareLinkOrCopyAction(val viewModel: FileListViewModel, val id: String, val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (viewModel.selectedMenuId.value == FolderCategory.ShareExternalLink.name) {
            viewModel.removeFile(id)
        } else {
            viewModel.updateExternalLinkFlag(id, false)
        }
        callback()
    }
}
