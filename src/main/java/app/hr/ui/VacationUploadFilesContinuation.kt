/*
 * Uploads one vacation attachment with a progress listener built for the file at index start, so
 * start must be a valid index.
 */
package app.hr.ui

import app.board.model.FileInfo
import app.mail.select.AttachmentListViewModel
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

private suspend fun VacationRequestViewModel.uploadVacationFile(files:List<String>, start:Int, updateProgress: (Int) -> Unit, fi:FileInfo) {
    val listener = createCallback(files[start], null, updateProgress)
    vacationRepository.uploadFile(fi, listener)
}
