package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel
import office.types.FolderCategory

class SelectSharedDirAction(private val callback: (() -> Unit), private val model: FileListViewModel, private val id: String) :
    (() -> Unit) {
    /**
     * Runs callback before it updates local state.
     */
    override fun invoke() {
        callback()
        // The menu id is compared with the enum constant's name string: under SharedDir the item
        // leaves the list; elsewhere only its share flag is cleared.
        if (model.selectedMenuId.value == FolderCategory.SharedDir.name) {
            model.removeFile(id)
        } else {
            model.setDirShareFlag(id, false)
        }
    }
}
