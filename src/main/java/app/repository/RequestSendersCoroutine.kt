/*
 * Fetches mail senders on IO with default senders first. Stable sorting keeps server order within
 * each group, and a null result gives an empty list.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MailRepository.requestSenders() = withContext(Dispatchers.IO) {
    (CallUtil.execute(mailServerService.getSenders())
        ?.data
        ?.sortedWith(DefaultSenderComparator())) ?: emptyList()
}
