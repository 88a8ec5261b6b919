/*
 * Wraps the shared-mail API for the team mailbox screens, on top of UserListRepository, which
 * turns member numbers into users. Each call is enqueued with a NetworkCallback subclass whose
 * onSuccess adapts the JSON:API response. Most plain actions go through ResultCallback, which
 * turns success or failure into a Boolean. Several pass only successes on to a callback that takes
 * no argument. Accounts are joined with the per-account permissions from included, and mail boxes
 * come from labels sorted by order.
 */
package app.repository

import android.content.Context
import api.ShareMailApi
import api.office.UserApi
import app.board.model.Comment
import app.board.model.MailBox
import app.board.model.MailItem
import app.board.model.Worker
import app.network.NetworkCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccount
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccountInclude
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexLabel
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexMember
import retrofit2.Call
import retrofit2.Callback

/** The accounts response of ShareMailApi.getAccounts. */
typealias IxvoMexAccountsResponse = BaseResponseWithMetaAndInclude<Any?, List<JSONApiResponseAttribute<ResponseIxvoMexAccount>>, List<JSONApiResponseAttribute<ResponseIxvoMexAccountInclude>>>

/**
 * Lets a callback written for any payload (the NetworkCallback<Any?> kind) take a typed call; a
 * callback of the call's own type goes to the member enqueue.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: NetworkCallback<out Any?>) = enqueue(callback as Callback<T>)

/** The accounts by order, each joined with the user's permissions on it (none when it has none). */
fun toIxvoMexAccounts(response: IxvoMexAccountsResponse): ArrayList<IxvoMexAccount> {
    // Permissions are keyed by accountId; when two included entries share one, the later wins. An
    // account with no entry gets "N" for read, write and delete and is not a manager.
    val permissions = response.included.orEmpty().associateBy { it.attribute.accountId }
    // The accounts are sorted with IxvoMexAccountComparator before mapping, and the result is
    // copied into a new ArrayList.
    return ArrayList(response.data.orEmpty().sortedWith(IxvoMexAccountComparator()).map {
        val p = permissions[it.id]?.attribute
        IxvoMexAccount(it.id, it.attribute.mailId, it.attribute.name, it.attribute.mailSize, it.attribute.order,
            p?.read ?: "N", p?.write ?: "N", p?.delete ?: "N", p?.isManager ?: false)
    })
}

/**
 * The shared (team) mailbox: accounts and labels, mails and what the members do with them
 * (read, star, move, managers, comments, unsubscribe, delete). The users behind member numbers
 * come from the office account service (UserListRepository).
 */
class IxvoMexRepository(
    context: Context,
    val ixvoMexService: ShareMailApi,
    officeAccountService: UserApi
) : UserListRepository(context, officeAccountService) {

    /**
     * The user's accounts by order, with the one saved in the preferences (else the first) as
     * selected; accounts the user may not read are handed over apart.
     */
    fun loadAccounts(callback: (IxvoMexAccount?, ArrayList<IxvoMexAccount>, ArrayList<*>) -> Unit) {
        ixvoMexService.getAccounts().enqueue(object : NetworkCallback<IxvoMexAccountsResponse?>(context) {
            override fun onSuccess(result: IxvoMexAccountsResponse?) {
                // A null response ends here, and callback is never called.
                val all = toIxvoMexAccounts(result ?: return)
                // An account is readable when read is "Y" or the user manages it; for example read
                // "N" with manager true is kept.
                val accounts = ArrayList(all.filter { it.read == "Y" || it.isManager })
                // Every account that is not readable, compared with equals.
                val denied = ArrayList(all.filter { it !in accounts })
                // The saved account id wins only among the readable accounts; otherwise the first
                // readable one is taken, or null when there is none.
                val selected = accounts.firstOrNull { it.accountId == OfficeApp.prefs.accountId } ?: accounts.firstOrNull()
                callback(selected, accounts, denied)
            }
        })
    }

    /** The account's labels as mail boxes: all, inbox and sent first, then the user's own. */
    fun load(accountId: String, callback: (List<MailBox>) -> Unit) = loadMailCount(accountId, callback)

    fun loadMailCount(accountId: String, callback: (List<MailBox>) -> Unit) {
        ixvoMexService.getLabels(accountId).enqueue(object : NetworkCallback<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexLabel>>>?>(context) {
            override fun onSuccess(result: BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexLabel>>>?) {
                // A null response gives an empty list, so callback still runs; labels are sorted
                // by order before they become boxes.
                callback(result?.data.orEmpty().map { it.attribute }.sortedBy { it.order }.map {
                    MailBox(id = it.id, name = it.getLabelName(context), order = it.order,
                        accountId = it.accountId.toString(), isNew = it.isNew())
                })
            }
        })
    }

    /** The members of the account as users, keyed by user number. */
    fun loadAccountUsers(accountId: String, callback: (HashMap<String, kr.co.solvemex.office.network.model.officeaccount.ResponseUser>) -> Unit) {
        ixvoMexService.getMembers(accountId).enqueue(object : NetworkCallback<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexMember>>>?>(context) {
            override fun onSuccess(result: BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexMember>>>?) {
                // Only the members' user numbers are kept, and loadUsers fetches those users and
                // calls back; a null response passes an empty list.
                loadUsers(result?.data.orEmpty().map { it.attribute.userInfoNo }, callback)
            }
        })
    }

    /** The whole mail (attachments, comments, managers); null when it is gone. */
    fun loadMail(mail: MailItem, callback: (MailItem?) -> Unit) {
        // IxvoMexDetailCallback gets the listed mail and this repository as well as the callback.
        ixvoMexService.getMail(mail.id).enqueue(IxvoMexDetailCallback(mail, callback, this, context))
    }

    fun markRead(mailId: String, callback: (Boolean) -> Unit) {
        // Marking read adds the user as a reader of the mail; callback gets whether it went
        // through.
        ixvoMexService.addReader(mailId).enqueue(ResultCallback(callback, context))
    }

    fun setMailStar(mailId: String, isStarred: Boolean, callback: (Boolean) -> Unit) {
        // The star goes in the is_star field as "Y" or "N".
        ixvoMexService.updateMail(mailId, mapOf("is_star" to if (isStarred) "Y" else "N"))
            .enqueue(ResultCallback(callback, context))
    }

    /** Label "0" (or any label of no number) takes the mails out of every label. */
    fun moveMails(mailIds: List<String>, labelId: String, callback: () -> Unit) {
        // Example: labelId "12" sends 12, while "0" or "inbox" sends 0; callback runs only on
        // success.
        ixvoMexService.moveMails(mapOf("mail_nos" to mailIds, "label_no" to (labelId.toLongOrNull() ?: 0L)))
            .enqueue(ResultCallback({ if (it) callback() }, context))
    }

    fun deleteMails(mailIds: List<String>, callback: () -> Unit) {
        // A failure shows its message through ResultCallback, but callback is never called.
        ixvoMexService.deleteMails(mapOf("mail_nos" to mailIds)).enqueue(ResultCallback({ if (it) callback() }, context))
    }

    /** Hands the new managers (JSONApiResponseAttribute<ResponseAddMailWorker> items) on. */
    fun addMailWorkers(accountId: String, mailIds: List<String>, userNos: List<String>, callback: (Any?) -> Unit) {
        ixvoMexService.addMailWorkers(mapOf("account_no" to accountId, "mail_nos" to mailIds, "user_info_nos" to userNos))
            .enqueue(object : NetworkCallback<Any?>(context) {
                override fun onSuccess(result: Any?) {
                    // A response that is not a BaseResponse, or has no data, is handed on as an
                    // empty list.
                    callback((result as? BaseResponse<*>)?.data ?: emptyList<Any>())
                }
            })
    }

    /** Without managers to remove nothing is asked and the callback runs at once. */
    fun removeMailWorkers(workers: List<Worker>, callback: () -> Unit) {
        // return callback() runs the callback and leaves the method in one step.
        if (workers.isEmpty()) return callback()
        // Managers are removed by their own ids, not by user number.
        ixvoMexService.removeMailWorkers(mapOf("ids" to workers.map { it.id }))
            .enqueue(ResultCallback({ if (it) callback() }, context))
    }

    fun unsubscribeRules(accountId: String, addresses: List<String>, callback: (Boolean) -> Unit) {
        ixvoMexService.unsubscribeRules(accountId, mapOf("addresses" to addresses)).enqueue(ResultCallback(callback, context))
    }

    fun addComment(mailId: String, content: String, callback: (Comment) -> Unit) {
        ixvoMexService.addComment(mailId, mapOf("content" to content)).enqueue(IxvoMexCommentCallback(callback, context))
    }

    fun removeComment(commentId: String, callback: () -> Unit) {
        ixvoMexService.removeComment(commentId).enqueue(ResultCallback({ if (it) callback() }, context))
    }

    /** The account's default signature, "" when it has none. */
    fun loadSignature(accountId: String, callback: (String) -> Unit) {
        // All signatures are fetched, and IxvoMexSignatureCallback picks the one for accountId.
        ixvoMexService.getSignatures().enqueue(IxvoMexSignatureCallback(callback, accountId, context))
    }

    fun deleteAttachment(id: String, callback: (Boolean) -> Unit) {
        ixvoMexService.deleteAttachment(id).enqueue(ResultCallback(callback, context))
    }

    fun sendMail(body: Map<String, Any>, callback: (Boolean) -> Unit) {
        ixvoMexService.sendMail(body).enqueue(ResultCallback(callback, context))
    }

    /**
     * Suspends while InlineDataCoroutine fetches the attachment's inline data; the result may be
     * null.
     */
    suspend fun getInlineData(attachmentId: String): String? = InlineDataCoroutine(this, attachmentId).fetch()

    /** Reports whether the request went through; a failure shows the usual message as well. */
    class ResultCallback(private val callback: (Boolean) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
        override fun onSuccess(result: Any?) = callback(true)

        override fun onError(code: Int, title: String?, message: Any?) {
            // The base handling runs before callback(false), so the message is already shown when
            // the caller reacts.
            super.onError(code, title, message)
            callback(false)
        }
    }
}
