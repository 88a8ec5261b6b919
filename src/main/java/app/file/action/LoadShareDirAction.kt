package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseShareUser
import kr.co.solvemex.office.ui.file.ShareDirViewModel

class LoadShareDirAction(private val model: ShareDirViewModel, private val id: String) : ((List<ResponseShareUser>) -> Unit) {
    override fun invoke(result: List<ResponseShareUser>) {
        // sharedUsers is set before the second request, so it is filled even if listing candidates
        // never returns.
        model.sharedUsers.value = result

        model.fileService.listShareDirs(id, ShareDirListAction(model))
    }
}
