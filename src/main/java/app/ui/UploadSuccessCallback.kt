/*
 * Records the returned path both ways, path to file in attachments2 and file to path in
 * attachmentNames, before calling onSuccess with it.
 */
package app.ui

import app.board.model.FileInfo
import kr.co.solvemex.office.ui.board.PostWriteViewModel

class UploadSuccessCallback(
    val viewModel: PostWriteViewModel,
    val file: FileInfo,
    val onSuccess: (path: String) -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        viewModel.attachments2[path] = file
        viewModel.attachmentNames[file] = path
        onSuccess(path)
    }
}
