/*
 * Adapts a two-argument callback into a no-argument one by passing it the item and name fixed at
 * construction.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class RenameResultAction(
    private val callback: (ResponseFileOrDir, String) -> Unit,
    private val item: ResponseFileOrDir,
    private val name: String
) : () -> Unit {
    override fun invoke() {
        callback(item, name)
    }
}
