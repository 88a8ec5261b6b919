/*
 * Fetches the mail settings in a coroutine and returns the response data as ResponseMailSetting.
 * It returns null when there is no response or no data.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.ResponseMailSetting

internal suspend fun requestMailSetting(
    mailRepository: MailRepository
): ResponseMailSetting? =
  CallUtil.execute(mailRepository.mailConfigServerService.getMailSetting())
    ?.getData<ResponseMailSetting>()
