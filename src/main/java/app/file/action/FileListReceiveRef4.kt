package app.file.action

import kotlin.jvm.internal.FunctionReference
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

/**
 * A bound function reference of arity one. Each call casts its receiver to FileListViewModel and
 * forwards the list to onFilesLoaded; a receiver of another type throws ClassCastException.
 */
class FileListReceiveRef4(model: Any?): FunctionReference(1, model, FileListViewModel::class.java, "callbackFileListReceive", "callbackFileListReceive(Ljava/util/List;)V", 0), (List<ResponseFileOrDir>) -> Unit {
    override fun invoke(dirs: List<ResponseFileOrDir>) {
        (receiver as FileListViewModel).onFilesLoaded(dirs)
    }
}
