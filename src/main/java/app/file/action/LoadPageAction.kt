/*
 * Ignores the total and has the fragment restore the given files at index page + 1 with pageSize
 * as the success count; for example, page 0 gives index 1.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class LoadPageAction(
    private val fragment: FileListFragment,
    private val files: List<ResponseFileOrDir>,
    private val page: Int,
    private val pageSize: Int
) : (Int) -> Unit {
    override fun invoke(total: Int) {
        fragment.restoreItems(files, index = page + 1, successCount = pageSize)
    }
}
