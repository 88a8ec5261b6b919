/*
 * Sends mail requests through mailServerService and turns the answers into callbacks or suspend
 * results. Single-mail operations choose one of three endpoints by the mail's kind: isApproval is
 * checked first, then isShared, and otherwise the ordinary mailbox endpoint is used. Callback
 * methods enqueue a NetworkCallback subclass whose onSuccess unwraps BaseResponse.data. Batch
 * operations are suspend functions that delegate to helper classes and pass this repository to
 * them. Approver users are fetched through the inherited loadUsers before a mail is handed back.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.office.MailConfigServerService
import api.office.MailServerService
import api.office.UserApi
import app.board.model.MailBox
import app.board.model.MailItem
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.RequestMail
import kr.co.solvemex.office.network.model.mail.RequestMailApproval
import kr.co.solvemex.office.network.model.mail.RequestMailBoxAccessToken
import kr.co.solvemex.office.network.model.mail.RequestMailMove
import kr.co.solvemex.office.network.model.mail.RequestMailReadStatus
import kr.co.solvemex.office.network.model.mail.RequestMailStar
import kr.co.solvemex.office.network.model.mail.RequestVerifyRecipients
import kr.co.solvemex.office.network.model.mail.ResponseForwardingMailBox
import kr.co.solvemex.office.network.model.mail.ResponseMail
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient
import office.types.MailBoxCode

/**
 * 메일 조회, 이동, 상태 변경 등 메일 관련 서버 요청을 담당합니다.
 */
class MailRepository(
    context: Context,
    @JvmField
    val mailServerService: MailServerService,
    val mailConfigServerService: MailConfigServerService,
    officeAccountServerService: UserApi
) : UserListRepository(context, officeAccountServerService) {

    // The token of the last unlocked mailbox; InputMailBoxPwdViewModel reads it as mutableAccessToken.
    val accessToken = MutableLiveData("")

    /**
     * Builds a MailItem from the server's copy of the mail; the callback gets null on any error,
     * but it is never called when a success carries no data.
     */
    fun loadMail(mail: MailItem, mailboxId: String?, callback: (MailItem?) -> Unit) {
        // An approval mail takes the approval endpoint even when isShared() is also true, because
        // that check comes first.
        val call = if (mail.isApproval) {
            // 결재 메일 읽기
            mailServerService.getApproval(mail.id)
        } else if (mail.isShared()) {
            // 전달받은 메일 읽기
            mailServerService.getForwardMail(mail.id)
        } else {
            // 일반 메일 읽기
            val parameters = HashMap<String, String>()
            // The "with" list depends on mail.mailBoxId: SEND and READ_RECEIPT add the approval
            // and encryption parts, WILL_SEND also adds reserve_info, and any other box sends an
            // empty map.
            when (mail.mailBoxId) {
                MailBoxCode.SEND.code,
                MailBoxCode.READ_RECEIPT.code -> {
                    parameters["with"] = "approval_mail,encrypted,encrypt_info"
                }
                MailBoxCode.WILL_SEND.code -> {
                    parameters["with"] = "approval_mail,encrypted,encrypt_info,reserve_info"
                }
            }
            // The request path uses the mailboxId argument, while the "with" choice above was made
            // from mail.mailBoxId.
            mailServerService.getMail(mailboxId, mail.id, parameters)
        }

        call.enqueue(object : NetworkCallback<BaseResponse<ResponseMail>>(context) {
            override fun onSuccess(data: BaseResponse<ResponseMail>?) {
                // When there are approver numbers, a second request fetches those users and the
                // MailItem is built only once its callback runs; a null or empty list builds the
                // item at once.
                data?.data?.let { response ->
                    if (!response.approverNoList.isNullOrEmpty()) {
                        // 결재 사용자 정보
                        loadUsers(response.approverNoList, ResponseUserListCallback {
                            callback(MailItem(context, response, mail.mailBoxId, mail.isApproval, it))
                        })
                    } else {
                        callback(MailItem(context, response, mail.mailBoxId, mail.isApproval))
                    }
                }
            }

            // super.onError is not called here, so base handling is skipped and the caller only
            // sees null.
            override fun onError(code: Int, error: String?, data: Any?) {
                callback(null)
            }
        })
    }

    /**
     * Moves the mail into mailboxId; the callback runs only on success, and errors get only
     * NetworkCallback's handling.
     */
    fun moveMail(mailId: String, mailboxId: String, callback: () -> Unit) {
        mailServerService
            .moveMail(mailId, RequestMailMove(mailboxId))
            .enqueue(MoveMailCallback(callback, context))
    }

    /**
     * Deletion goes through the cancelReserve endpoint for this id; the callback runs only on
     * success.
     */
    fun deleteMail(mailId: String, callback: () -> Unit) {
        mailServerService
            .cancelReserve(mailId)
            .enqueue(DeleteMailCallback(callback, context))
    }

    /**
     * Loads one mailbox; the callback gets null for a 404, while other errors go to
     * NetworkCallback and the callback is not called.
     */
    fun loadMailBox(mailNo: String, callback: (MailBox?) -> Unit) {
        mailServerService
            .getMailMailbox(mailNo)
            .enqueue(MailBoxCallback(callback, context))
    }

    /**
     * Lists the mailboxes; on an error or on null data the callback is not called.
     */
    fun loadMailBoxList(callback: (List<ResponseMailBox>) -> Unit) {
        mailServerService
            .listMailboxes()
            .enqueue(MailBoxListCallback(callback, context))
    }

    /**
     * Uses the same endpoint choice as loadMail; the callback gets true on success and false after
     * base error handling.
     */
    fun setMailStar(mail: MailItem, receive: Boolean, callback: (Boolean) -> Unit) {
        val call = if (mail.isApproval) {
            mailServerService.updateApprovalStar(mail.id, RequestMailStar(receive))
        } else if (mail.isShared()) {
            mailServerService.updateForwardMailStar(mail.id, RequestMailStar(receive))
        } else {
            mailServerService.updateMailStar(mail.id, RequestMailStar(receive))
        }

        call.enqueue(SetStarCallback(callback, context))
    }

    /**
     * Uses the same endpoint choice as setMailStar, but the callback runs only on success, and
     * failures are never reported to it.
     */
    fun setMailReadStatus(mail: MailItem, receive: Boolean, callback: () -> Unit) {
        val call = if (mail.isApproval) {
            mailServerService.updateApprovalReadStatus(mail.id, RequestMailReadStatus(receive))
        } else if (mail.isShared()) {
            mailServerService.updateForwardMailReadStatus(mail.id, RequestMailReadStatus(receive))
        } else {
            mailServerService.updateMailReadStatus(mail.id, RequestMailReadStatus(receive))
        }

        call.enqueue(SetReadStatusCallback(callback, context))
    }

    /**
     * This assigns through MutableLiveData.setValue, so it must be called on the main thread.
     */
    fun saveAccessToken(token: String) {
        accessToken.value = token
    }

    /**
     * The callback gets the token and false on success; 400 (wrong password) gives "" and false,
     * 403 gives "" and true.
     */
    fun requestMailBoxAccessToken(mailBoxNo: String, password: String, callback: (String, Boolean) -> Unit) {
        // The password is sent wrapped in RequestMailBoxAccessToken along with mailBoxNo.
        mailServerService
            .requestMailboxAccessToken(mailBoxNo, RequestMailBoxAccessToken(password))
            .enqueue(MailAccessTokenCallback(callback, context))
    }

    /** The forwarding mailboxes ("m" boxes) of the user. */
    fun getSentMailBox(callback: (List<ResponseForwardingMailBox>) -> Unit) {
        // ListCallback passes on the list itself and skips the callback when the body or data is
        // null.
        mailServerService.getSentMailBox().enqueue(ListCallback(callback, context))
    }

    /**
     * Elements in the callback's list may be null, because ListCallback is typed here with
     * ResponseVerifyRecipient?.
     */
    fun verifyRecipient(recipients: List<String>, callback: (List<ResponseVerifyRecipient?>) -> Unit) {
        mailServerService
            .verifyRecipient(RequestVerifyRecipients(recipients))
            .enqueue(ListCallback(callback, context))
    }

    /** The password of the personal encryption setting stays on the server; the request carries none. */
    fun requestSendMail(request: RequestMail, password: String, callback: (Boolean, String, Boolean) -> Unit) {
        // SendMailCallback receives this repository and the subject along with the caller's
        // callback.
        mailServerService.requestSendMail(request).enqueue(SendMailCallback(this, request.subject, callback, context))
    }

    /** Saves a draft, or a reserved mail; the callback gets true on success and false on error. */
    fun requestTempMail(request: RequestMail, callback: (Boolean) -> Unit) {
        mailServerService.requestTempMail(request).enqueue(BooleanCallback(callback, context))
    }

    /**
     * Delegates to acceptMailApprovalBatch with this repository and returns its Boolean unchanged.
     */
    suspend fun approvalMailAccept(memo: String, mailIds: List<String>): Boolean =
        acceptMailApprovalBatch(this, memo, mailIds)

    /**
     * The memo and the ids travel together in one RequestMailApproval, and the Boolean from
     * CallUtil.call is returned as is.
     */
    suspend fun rejectMailBatch(memo: String, mailIds: List<String>): Boolean =
        app.util.CallUtil.call(mailServerService.rejectMailBatch(RequestMailApproval(memo, mailIds)))

    /** Marks the senders as spam; -1 on success, otherwise a message resource id (0 when none fits). */
    fun requestSpamBatch(fromAddresses: List<String>): Int = RequestSpamBatchCoroutine(this, fromAddresses).run()

    /**
     * Builds a MailDeleteBatchCoroutine, invokes it and returns the isSuccess of its result.
     */
    suspend fun requestMailDelete(mails: List<MailItem>): Boolean = MailDeleteBatchCoroutine(mails, this)().isSuccess

    /**
     * Invokes a MailMoveBatchCoroutine for these ids and this target box, and returns its Boolean.
     */
    suspend fun requestMailMove(mailBoxId: String, mailIds: List<String>): Boolean =
        MailMoveBatchCoroutine(this, mailBoxId, mailIds)()

    /**
     * A generic list unwrapper: a null body or null data skips the callback, and errors stay with
     * NetworkCallback.
     */
    private class ListCallback<T>(val callback: (List<T>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<T>>?>(context) {
        override fun onSuccess(data: BaseResponse<List<T>>?) {
            data?.data?.let(callback)
        }
    }

    /**
     * Reports star changes as true or false, so the caller also hears about failures.
     */
    private class SetStarCallback(val callback: (Boolean) -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(data: Void?) {
            callback(true)
        }

        override fun onError(code: Int, error: String?, data: Any?) {
            // Base error handling runs first, and only then is the caller told false.
            super.onError(code, error, data)
            callback(false)
        }
    }

    /**
     * There is no onError override, so a failed read-status change never reaches the callback.
     */
    private class SetReadStatusCallback(val callback: () -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(data: Void?) {
            callback()
        }
    }

    /**
     * Wraps the mailbox in a MailBox built with this callback's context.
     */
    private class MailBoxCallback(val callback: (MailBox?) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseMailBox>>(context) {
        override fun onSuccess(data: BaseResponse<ResponseMailBox>?) {
            data?.data?.let { callback(MailBox(context, it)) }
        }

        override fun onError(code: Int, error: String?, data: Any?) {
            // A 404 is taken to mean there is no such mailbox and is reported as null without base
            // handling; any other code gets base handling and no callback.
            if (code == 404) {
                callback(null)
            } else {
                super.onError(code, error, data)
            }
        }
    }

    private class MailBoxListCallback(val callback: (List<ResponseMailBox>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseMailBox>>?>(context) {
        override fun onSuccess(data: BaseResponse<List<ResponseMailBox>>?) {
            // Null data skips the callback.
            data?.data?.let(callback)
        }
    }

    private class MoveMailCallback(val callback: () -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(data: Void?) {
            callback()
        }
    }

    private class DeleteMailCallback(val callback: () -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(data: Void?) {
            callback()
        }
    }
}
