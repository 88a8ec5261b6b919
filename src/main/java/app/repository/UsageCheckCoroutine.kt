/*
 * Checks on the IO dispatcher whether the certificate service is active, treating a missing
 * response or value as false.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HrCertificateRepository.requestGetUsage(): Boolean {
    return withContext(Dispatchers.IO) {
        CallUtil.execute(hrCertificateService.getUsage())?.data?.active ?: false
    }
}
