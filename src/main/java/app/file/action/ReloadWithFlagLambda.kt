package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Calls restoreItems on the captured items, with the order flag inverted.
 */
internal class ReloadWithFlagLambda(
    private val owner: FileListFragment,
    private val items: List<ResponseFileOrDir>,
    private val currentOrder: Boolean,
    private val currentPage: Int,
    private val pageSize: Int
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        val newOrder = !this.currentOrder
        // The page advances only when the old flag was true. For example, true with page 2 gives
        // false and page 3, while false with page 2 gives true and page 2.
        val newPage = if (this.currentOrder) this.currentPage + 1 else this.currentPage
        owner.restoreItems(this.items, newOrder, newPage, this.pageSize)
    }
}
