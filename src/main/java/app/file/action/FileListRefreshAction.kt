/*
 * Ignores its Int argument and asks the view model to empty the trash.
 */
package app.file.action

class FileListRefreshAction(private val fragment: FileListFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.run { fileListViewModel.emptyTrash(ShowAccessDeniedToastAction(this)) }
    }
}
