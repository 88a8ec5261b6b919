package app.repository

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.RequestSpamBatch

class RequestSpamBatchCoroutine(
    private val repository: MailRepository,
    private val mailIds: List<String>
) {
    fun run(): Int {
        val call = repository.mailServerService.requestSpamBatch(RequestSpamBatch(mailIds))
        var code = -1
        try {
            code = call.execute().code()
        } catch (e: Exception) {
            // the code stays -1 when the call fails
        }
        // -1 on success, otherwise a message resource id (0 when none fits)
        return when {
            // Any 2xx status counts as success and maps to -1; a failed call keeps -1 in code, so
            // it falls through to 0.
            code in 200..299 -> -1
            // These fixed values are returned unchanged as message resource ids for the conflict
            // and unprocessable statuses.
            code == 409 -> R.string.error_conflict
            code == 422 -> R.string.message_move_spam_confirm
            else -> 0
        }
    }
}
