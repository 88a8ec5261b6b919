package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Restores the given items and requests the next page; for example, page 0 becomes page 1.
 */
internal class ReloadPageLambda(
    private val owner: FileListFragment,
    private val items: List<ResponseFileOrDir>,
    private val currentPage: Int,
    private val pageSize: Int
) : Function0<Unit> {
    override fun invoke() {
        // The order flag is left at its default value
        owner.restoreItems(this.items, index = this.currentPage + 1, successCount = this.pageSize)
    }
}
