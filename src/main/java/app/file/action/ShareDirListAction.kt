package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseShareUser
import kr.co.solvemex.office.ui.file.ShareDirViewModel

/**
 * Replaces the whole candidate list with the result; an empty result clears it.
 */
class ShareDirListAction(private val model: ShareDirViewModel) : ((List<ResponseShareUser>) -> Unit) {
    override fun invoke(result: List<ResponseShareUser>) {
        model.candidateUsers.value = result
    }
}
