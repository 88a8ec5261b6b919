/*
 * Wraps a result callback. It first calls removeDownloading for the item's id, then forwards the
 * success flag unchanged.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

internal class SelectionCallbackLambda(
    private val model: FileListViewModel,
    private val item: ResponseFileOrDir,
    private val callback: Function1<Boolean, Unit>
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // This runs before the callback, so the callback sees the item already removed.
        model.removeDownloading(item.id)
        callback.invoke(success)
    }
}
