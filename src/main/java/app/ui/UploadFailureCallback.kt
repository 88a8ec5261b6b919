/*
 * Removes the failed file's entry from attachmentNames, then forwards the error message to
 * onFailure.
 */
package app.ui

import app.board.model.FileInfo
import kr.co.solvemex.office.ui.board.PostWriteViewModel

class UploadFailureCallback(
    val viewModel: PostWriteViewModel,
    val file: FileInfo,
    val onFailure: (errorMessage: String?) -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.attachmentNames.remove(file)
        onFailure(message)
    }
}
