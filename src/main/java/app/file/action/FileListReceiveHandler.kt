/*
 * Lets a FileListViewModel act as a callback for a loaded file list. invoke casts the stored
 * receiver to FileListViewModel, which throws ClassCastException for any other type, and passes
 * the list to onFilesLoaded.
 */
package app.file.action

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

// Bound reference to FileListViewModel.callbackFileListReceive
class FileListReceiveHandler(
    receiver: Any
) : (List<ResponseFileOrDir>) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    FileListViewModel::class.java,
    "callbackFileListReceive",
    "callbackFileListReceive(Ljava/util/List;)V",
    0
) {
    override fun invoke(files: List<ResponseFileOrDir>) {
        (receiver as FileListViewModel).onFilesLoaded(files)
    }
}
