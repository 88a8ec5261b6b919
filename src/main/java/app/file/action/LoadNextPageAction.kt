/*
 * Ignores the total and has the fragment paste items at index page + 1, with pageSize as the
 * success count.
 */
package app.file.action

class LoadNextPageAction(
    private val fragment: FileListFragment,
    private val page: Int,
    private val pageSize: Int
) : (Int) -> Unit {
    override fun invoke(total: Int) {
        fragment.pasteItems(index = page + 1, successCount = pageSize)
    }
}
