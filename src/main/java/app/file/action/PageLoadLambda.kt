package app.file.action

/**
 * Loads the next page; for example, currentPage 2 requests page 3.
 */
internal class PageLoadLambda(
    private val owner: FileListFragment,
    private val currentPage: Int,
    private val pageSize: Int
) : Function0<Unit> {
    override fun invoke() {
        // The leading flag is left at its default value
        owner.pasteItems(index = this.currentPage + 1, successCount = this.pageSize)
    }
}
