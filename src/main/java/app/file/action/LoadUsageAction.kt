package app.file.action

/**
 * Ignores its Int argument and clears the trash, passing model and an error-snackbar action to
 * RefreshAction.
 */
class LoadUsageAction(private val fragment: FileListFragment) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        val model = fragment.fileListViewModel
        val refresh = ShowErrorToastAction(fragment)
        model.repository.clearTrash(RefreshAction(refresh, model))
    }
}
