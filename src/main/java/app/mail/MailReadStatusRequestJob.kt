package app.mail

import app.board.model.MailBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.mail.MailListViewModel
import app.repository.MailReadStatusBatchCoroutine

/**
 * Sends one batch's read-status change on the IO dispatcher and returns whether it succeeded.
 */
suspend fun MailReadStatusRequestJob(viewModel: MailListViewModel, mailBox: MailBox, batch: List<String>, readStatus: Boolean): Boolean {
    return withContext(Dispatchers.IO) {
        MailReadStatusBatchCoroutine(readStatus, batch, mailBox, viewModel.mailRepository)()
    }
}
