/*
 * Sends a single accept request that covers every given mail id under one approval code, and
 * returns whatever CallUtil.call yields.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestMailApproval

internal suspend fun acceptMailApprovalBatch(
    mailRepository: MailRepository,
    approvalCode: String,
    mailIds: List<String>
) = CallUtil.call(
  mailRepository.mailServerService.acceptApprovalMails(
      RequestMailApproval(approvalCode, mailIds)
  )
)
