package app.repository

import android.content.Context
import api.office.MailAccountService
import app.util.CallUtil
import kotlinx.coroutines.withContext

/**
 * Checks whether the current user's mail account is active.
 */
class MailAccountRepository(private val context: Context, private val mailAccountServerService: MailAccountService) {
    /**
     * Runs the blocking call off the caller's dispatcher; a missing body or data gives false.
     */
    suspend fun requestUseMailSolution() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        CallUtil.execute(mailAccountServerService.getMyMailAccount())?.data?.isActiveYes() ?: false
    }

    /**
     * Whether the user [accountNo] has an active mail account; a failed request counts as none.
     */
    fun loadMailAccountExist(accountNo: Long, callback: (Boolean) -> Unit) {
        mailAccountServerService.getMailAccount(accountNo).enqueue(MailActiveCallback(callback, context))
    }
}
