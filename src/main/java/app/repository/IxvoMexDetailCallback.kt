/*
 * Builds a full MailItem from a JSON:API mail detail response and hands it to the callback. The
 * included array is walked twice: first for workers, then for attachments and displayed comments.
 * Read state, label name and the user map come from the list item passed in, because the detail
 * response is not used for them. When the label number is non-zero and no label name is known, the
 * label is fetched and the callback is handed to LabelNameHandler; otherwise the callback fires
 * directly. A 404 reports null, and other errors go to the base handler.
 */
package app.repository

import android.content.Context
import app.board.model.Attachment
import app.board.model.Comment
import app.board.model.MailItem
import app.board.model.Worker
import app.network.NetworkCallback
import app.util.AppUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.reformatDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude

class IxvoMexDetailCallback(
    private val mailData: MailItem,
    private val callback: (MailItem?) -> Unit,
    private val repository: IxvoMexRepository,
    context: Context
) : NetworkCallback<IxvoMexMailResponse?>(context) {
    
    /**
     * A null body, or one whose data has no attributes, ends without calling the callback.
     */
    override fun onSuccess(data: IxvoMexMailResponse?) {
        data?.let { response ->
            val workers = mutableListOf<Worker>()
            
            response.included?.let { included ->
                included.forEach { item: JSONApiResponseAttribute<ResponseIxvoMexInclude> ->
                    when (item.type) {
                        "workers" -> {
                            // Workers without a user info number are skipped rather than added
                            // with a default.
                            item.attribute.userInfoNo?.let { userInfoNo ->
                                workers.add(Worker(item.id, userInfoNo.toLong()))
                            }
                        }
                    }
                }
            }
            
            val attachems = mutableListOf<Attachment>()
            val comments = mutableListOf<Comment>()
            response.included?.let { included ->
                included.forEach { item: JSONApiResponseAttribute<ResponseIxvoMexInclude> ->
                    when (item.type) {
                        "attachments" -> {
                            // Missing attachment fields fall back to an empty name, zero size, an
                            // empty part number and isCid false.
                            attachems.add(Attachment(
                                id = item.id,
                                fileName = item.attribute.fileName ?: "",
                                fileSize = item.attribute.fileSize ?: 0L,
                                partNo = item.attribute.partNo ?: "",
                                isCid = item.attribute.isCid?.let { it.isYes() } ?: false
                            ))
                        }
                        "comments" -> {
                            // Only comments whose display flag passes isYes are kept; a null flag
                            // counts as hidden.
                            if (item.attribute.isDisplay?.let { it.isYes() } == true) {
                                // The author number becomes the string key into the user map. A
                                // missing number becomes "0", and an author not in the map gets an
                                // empty name.
                                val accountNo = (item.attribute.userInfoNo ?: 0L).toString()
                                comments.add(Comment(
                                    item.id,
                                    item.attribute.actionDate ?: "",
                                    accountNo,
                                    mailData.userMap?.get(accountNo)?.name ?: "",
                                    item.attribute.content ?: ""
                                ))
                            }
                        }
                    }
                }
            }
            
            response.data?.attribute?.let { attr ->
				val mailItem = MailItem(
					id = response.data?.id ?: "",
					content = attr.content,
					fromAddress = attr.fromAddr,
					toAddress = if (attr.toAddr.isNotEmpty()) 
						attr.toAddr.split(",")
					else emptyList(),
					ccAddress = if (attr.ccAddr.isNotEmpty()) 
						attr.ccAddr.split(",")
					else emptyList(),
					bccAddress = if (attr.bccAddr.isNotEmpty()) 
						attr.bccAddr.split(",")
					else emptyList(),
					subject = attr.subject,
					attach = attr.isAttach.isYes(),
					star = attr.isStar.isYes(),
					receivedDateForList = attr.received.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")?.let { 
						AppUtils.formatRelativeDate(it) 
					},
					receivedDateForRead = attr.received.reformatDate(
						"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
						context.getString(R.string.format_mail_detail_date)
					),
					size = attr.mailSize,
					accountId = attr.accountId,
					labelNo = attr.labelNo,
					writeAccountNo = attr.writeAccountNo,
					boardDepth = attr.boardDepth,
					returnPath = attr.returnPath,
					isRead = mailData.isRead,
					kind = attr.kind,
					mailBoxId = "${attr.labelNo}",
					workers = workers
				).apply {
					attachments = attachems
					this.comments = comments
					// The user map is taken from the list item so comment names and later lookups
					// use the same entries.
					userMap = mailData.userMap
				}
            
	            // A label number of 0 skips any label lookup and delivers the item at once.
	            if (mailItem.labelNo != 0L) {
	                // A label name already known from the list item is reused, so no label request
	                // is made.
	                if (mailData.labelName.isNotEmpty()) {
	                    mailItem.labelName = mailData.labelName
	                    callback(mailItem)
	                } else {
	                    val labelId = mailItem.labelNo.toString()
	                    // Delivery moves to the label request: the callback goes into
	                    // LabelNameHandler and is not called here.
	                    val labelNameHandler = LabelNameHandler(mailItem, callback)
	                    repository.ixvoMexService.getLabel(labelId)
	                        .enqueue(IxvoMexLabelCallback(labelNameHandler, repository.context))
	                }
	            } else {
	                callback(mailItem)
	            }
			}
        }
    }
    
    override fun onError(code: Int, message: String?, response: Any?) {
        // A 404 reaches the callback as null; any other error gets only the base NetworkCallback
        // handling, and this callback is not called.
        if (code == 404) {
            callback(null)
        } else {
            super.onError(code, message, response)
        }
    }
}
