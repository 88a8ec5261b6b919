/*
 * Dialog OK handler that calls downloadItemsFrom with the captured items, passing zero for both
 * remaining arguments.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

internal class ReloadListLambda(
    private val owner: FileListFragment,
    private val items: List<ResponseFileOrDir>
) : Function1<Int, Unit> {
    override fun invoke(confirmed: Int) {
        owner.downloadItemsFrom(items, 0, 0)
    }
}
