/*
 * Fetches the personal encryption setting from the mail server service. It returns null when
 * either the response or its data is null.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.ResponsePersonalEncryptSetting

class PersonalEncryptSettingFetch(
    private val repository: MailRepository
) {

    fun fetch(): ResponsePersonalEncryptSetting? {
        val execute = CallUtil.execute(repository.mailServerService.getPersonalEncryptSetting())
        return execute?.data
    }
}
