package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.ShareDirViewModel

class LoadShareDirAction(private val model: ShareDirViewModel, private val id: String) : ((List<ResponseFileOrDir>) -> Unit) {
    override fun invoke(result: List<ResponseFileOrDir>) {
        // sharedDirs is set before the second request, so it is filled even if listing dirItems
        // never returns.
        model.sharedDirs.value = result

        model.repository.listShareDirs(id, ShareDirListAction(model))
    }
}
