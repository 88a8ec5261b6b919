package app.approval

import app.board.model.FileInfo
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

/**
 * Coroutine to upload file through the repository of [DocumentWriteViewModel].
 *
 * @param fileName File name to set progress
 * @param onProgressChanged The progress that changes in real time according to the upload status
 * @param file             File to upload
 */
suspend fun DocumentUploadCoroutine(
    viewModel: DocumentWriteViewModel,
    fileName: String,
    onProgressChanged: (Int) -> Unit,
    file: FileInfo
) {
    // Suspends until the repository upload returns. Progress is reported under fileName through
    // the listener built by the view model.
    viewModel.repository.uploadFile(file, viewModel.createUploadListener(fileName, onProgress = onProgressChanged))
}
