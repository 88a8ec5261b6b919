package app.repository

import app.board.model.MailItem
import app.board.model.Worker
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexRelationship
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMex
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude

/** The mail list response of ShareMailApi.fetchMails. */
typealias IxvoMexListResponse = BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseIxvoMex, ResponseIxvoMexRelationship>>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>

/** The mail response of ShareMailApi.getMail. */
typealias IxvoMexMailResponse = BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAttribute<ResponseIxvoMex>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>

/**
 * A shared mail as a MailItem, under the names of the shared-mail response: the list's check
 * (read) state and box stay with it, the label number is its label.
 */
@Suppress("FunctionName")
internal fun MailItem(
    id: String, content: String?, fromAddr: String, toAddr: List<String>, ccAddr: List<String>, bccAddr: List<String>,
    subject: String, isAttach: Boolean, isStar: Boolean, date: String?, accurateDate: String?, mailSize: Long,
    accountId: String, labelNo: Long, writeAccountNo: Long, boardDepth: String, returnPath: String?,
    isChecked: Boolean, kind: String, categoryNos: String, workers: List<Worker>
) = MailItem(
    id = id, content = content, fromAddress = fromAddr, toAddress = toAddr, ccAddress = ccAddr, bccAddress = bccAddr,
    subject = subject, attach = isAttach, star = isStar, receivedDateForList = date, receivedDateForRead = accurateDate,
    size = mailSize, returnPath = returnPath, isRead = isChecked, mailBoxId = categoryNos, accountId = accountId,
    labelNo = labelNo, writeAccountNo = writeAccountNo, boardDepth = boardDepth, kind = kind, workers = workers
)

internal fun MailItem.updateLabelName(name: String) {
    labelName = name
}
