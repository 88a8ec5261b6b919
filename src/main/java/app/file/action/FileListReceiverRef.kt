package app.file.action

import kotlin.jvm.internal.FunctionReference
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

/**
 * A bound one-argument function reference. It casts the receiver to FileListViewModel on every
 * call and hands the received list to onFilesLoaded; any other receiver type throws
 * ClassCastException.
 */
class FileListReceiverRef(model: Any?): FunctionReference(1, model, FileListViewModel::class.java, "callbackFileListReceive", "callbackFileListReceive(Ljava/util/List;)V", 0), (List<ResponseFileOrDir>) -> Unit {
    override fun invoke(result: List<ResponseFileOrDir>) {
        (receiver as FileListViewModel).onFilesLoaded(result)
    }
}
