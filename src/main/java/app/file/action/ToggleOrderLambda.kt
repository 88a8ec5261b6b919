/*
 * Calls pasteItems with the order flag inverted and the captured page size.
 */
package app.file.action

internal class ToggleOrderLambda(
    private val owner: FileListFragment,
    private val currentOrder: Boolean,
    private val currentPage: Int,
    private val pageSize: Int
) : Function1<Int, Unit> {
    override fun invoke(sortField: Int) {
        val newOrder = !this.currentOrder
        // The page advances only when the old flag was true. For example, true with page 4 gives
        // page 5, while false keeps page 4.
        val newPage = if (this.currentOrder) this.currentPage + 1 else this.currentPage
        owner.pasteItems(newOrder, newPage, this.pageSize)
    }
}
