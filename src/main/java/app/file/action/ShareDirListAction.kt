package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.ShareDirViewModel

/**
 * Replaces the whole dirItems list with the result; an empty result clears it.
 */
class ShareDirListAction(private val model: ShareDirViewModel) : ((List<ResponseFileOrDir>) -> Unit) {
    override fun invoke(result: List<ResponseFileOrDir>) {
        model.dirItems.value = result
    }
}
