/*
 * Loads an account's writing setting on the IO dispatcher and returns the first entry's attribute,
 * or null if the response or its data is missing.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccountSetting

internal suspend fun ixvoMexAccountSettingCoroutine(repository: IxvoMexRepository, accountNo: String): ResponseIxvoMexAccountSetting? =
    withContext(Dispatchers.IO) {
        CallUtil.execute(repository.ixvoMexService.getAccountWritingSetting(accountNo))
            ?.data?.get(0)?.attribute
    }
