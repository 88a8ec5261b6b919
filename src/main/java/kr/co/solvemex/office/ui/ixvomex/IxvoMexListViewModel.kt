/*
 * Lists one account's mails for one label, a page at a time. applySearch builds the query, with 20
 * mails per page and the label filter, and hands the reply to IxvoMexListResponseHandler. The
 * handler joins the included readers and workers to each mail and builds the MailItems. It
 * replaces the list on page 1 and appends to it on later pages. page and pageLimit are shared
 * state: setSortOrder moves page forward and searches again, and clearMails resets both.
 * setAccountId clears them when the account changes, so a new account starts from an empty first
 * page.
 */
package kr.co.solvemex.office.ui.ixvomex

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.MailBox
import app.board.model.MailItem
import app.board.model.Worker
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseAddMailWorker
import app.network.NetworkCallback
import app.repository.IxvoMexRepository
import app.repository.IxvoMexListResponse
import app.repository.enqueue
import app.ixvomex.ClearMailListsAction
import app.ixvomex.MailListUpdater
import app.support.NonNullLiveData
import app.util.AppUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.reformatDate
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMex
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexRelationship
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel
import java.util.HashMap

class IxvoMexListViewModel(app: Application, @JvmField val repository: IxvoMexRepository) :
    BaseMailListViewModel(app) {

    /**
     * Filled by loadAccounts; setAccountId looks accounts up here, so it does nothing for any id
     * until this list is loaded.
     */
    val accounts = MutableLiveData<List<IxvoMexAccount>>()

    @Suppress("PropertyName")
    val mailBoxes2 = MutableLiveData<List<MailBox>>()

    /**
     * The opened account; its accountId is sent with the mail query and needed by addMailWorkers
     * and unsubscribeRules.
     */
    private val mutableAccount = MutableLiveData<IxvoMexAccount>()
    val account: LiveData<IxvoMexAccount> = mutableAccount

    /**
     * The 1-based page sent as page[number]; the handler overwrites it with the currentPage the
     * server reports.
     */
    val page = NonNullLiveData(1)
    /**
     * The server's last page; it starts at 0, so setSortOrder cannot advance (1 < 0 is false)
     * until a first reply or clearMails sets it.
     */
    val pageLimit = NonNullLiveData(0)

    /**
     * Bound to one mailBox, whose id is stamped as mailBoxId on every mail built from the reply.
     */
    class IxvoMexListResponseHandler(
        private val viewModel: IxvoMexListViewModel,
        private val mailBox: MailBox,
        app: Application
    ) : NetworkCallback<Any?>(app) {
        // A reply of any type other than IxvoMexListResponse is ignored, so the list stays
        // unchanged.
        override fun onSuccess(response: Any?) {
            (response as? IxvoMexListResponse)?.run {
                //해당 메일별 Reader 목록. Value: Reader 유저번호 목록
                val readersMap = HashMap<Long, MutableList<Long>>()
                // Mail number to its managers, built from the "workers" entries of included.
                val workersMap = HashMap<Long, MutableList<Worker>>()
                this.included?.forEach { included ->
                    when (included.type) {
                        "readers" -> {
                            (included.attribute as ResponseIxvoMexInclude).run {
                                // An entry without a mail or user number is skipped;
                                // return@forEach moves on to the next included entry and does not
                                // leave onSuccess.
                                val mNo = mailNo?.toLong() ?: return@forEach
                                val uNo = userInfoNo?.toLong() ?: return@forEach
                                // Appends to the mail's list, or starts one: readers (mail 9, user
                                // 3) then (9, 4) give 9 -> [3, 4].
                                readersMap[mNo]?.add(uNo) ?: run {
                                    readersMap[mNo] = mutableListOf(uNo)
                                }
                            }
                        }
                        "workers" -> {
                            (included.attribute as ResponseIxvoMexInclude).run {
                                val mNo = mailNo?.toLong() ?: return@forEach
                                val uNo = userInfoNo?.toLong() ?: return@forEach
                                // The worker keeps the included entry's own id next to the user
                                // number.
                                val id = included.id
                                val worker = Worker(id, uNo)
                                workersMap[mNo]?.add(worker) ?: run {
                                    workersMap[mNo] = mutableListOf(worker)
                                }
                            }
                        }
                    }
                }
                val mails = ArrayList<MailItem>()
                this.data?.forEach { d ->
                    val readers =
                        readersMap[d.id.toLong()]?.firstOrNull {
                            // A mail counts as read only when the logged-in user's number is among
                            // its readers.
                            it == OfficeApp.loginUserData.userNo.toLong()
                        }
                    val isRead = readers != null
                    // A mail without workers gets an empty list, never null.
                    val workers = workersMap[d.id.toLong()] ?: ArrayList()
                    val context = viewModel.getApplication<android.app.Application>()
                    // Address fields are split on commas. Empty text gives an empty list, because
                    // "".split(",") alone would give [""]. The relative date is null when received
                    // does not match the microsecond pattern. labelName is the name of the box in
                    // viewModel.mailBoxes whose id equals labelNo as text, and empty if there is
                    // none.
                    mails.add(
                        MailItem(
                            d.id,
                            (d.attribute as ResponseIxvoMex).content,
                            (d.attribute as ResponseIxvoMex).fromAddr,
                            if ((d.attribute as ResponseIxvoMex).toAddr.isNotEmpty())
                                (d.attribute as ResponseIxvoMex).toAddr.split(",") else listOf(),
                            if ((d.attribute as ResponseIxvoMex).ccAddr.isNotEmpty())
                                (d.attribute as ResponseIxvoMex).ccAddr.split(",") else listOf(),
                            if ((d.attribute as ResponseIxvoMex).bccAddr.isNotEmpty())
                                (d.attribute as ResponseIxvoMex).bccAddr.split(",") else listOf(),
                            (d.attribute as ResponseIxvoMex).subject,
                            ((d.attribute as ResponseIxvoMex).isAttach).isYes(),
                            ((d.attribute as ResponseIxvoMex).isStar).isYes(),
                            (((d.attribute as ResponseIxvoMex).received).parseDate(
                                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
                            ))?.let {
                                AppUtils.formatRelativeDate(
                                    it
                                )
                            },
                            ((d.attribute as ResponseIxvoMex).received).reformatDate(
                                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
                                context.getString(R.string.format_mail_detail_date)
                            ),
                            (d.attribute as ResponseIxvoMex).mailSize,
                            returnPath = (d.attribute as ResponseIxvoMex).returnPath,
                            isRead = isRead,
                            mailBoxId = mailBox.id,
                            accountId = (d.attribute as ResponseIxvoMex).accountId,
                            labelNo = (d.attribute as ResponseIxvoMex).labelNo,
                            labelName = viewModel.mailBoxes.firstOrNull { mBox ->
                                mBox.id == ((d.attribute as ResponseIxvoMex).labelNo.toString())
                            }?.name ?: "",
                            writeAccountNo = (d.attribute as ResponseIxvoMex).writeAccountNo,
                            boardDepth = (d.attribute as ResponseIxvoMex).boardDepth,
                            kind = (d.attribute as ResponseIxvoMex).kind,
                            commentCount = (d.relationship as ResponseIxvoMexRelationship).comment.data.size,
                            workers = workers
                        )
                    )
                }
                // Without meta.page the built mails are dropped and nothing is posted.
                meta?.page?.run {
                    // pageLimit is posted, so it arrives later, while page is set at once.
                    viewModel.pageLimit.postValue(this.lastPage)
                    viewModel.page.value = this.currentPage
                    // Page 1 replaces the list. Any other page appends to a copy of the current
                    // one, for example 20 shown plus 20 new give 40. If the current list is null,
                    // nothing is posted.
                    if (this.currentPage == 1) {
                        viewModel.mutableMails.postValue(mails)
                    } else {
                        viewModel.mutableMails.value?.let {
                            val merged = ArrayList(it)
                            merged.addAll(mails)
                            viewModel.mutableMails.postValue(merged)
                        }
                    }
                }

            }
        }
    }

    override fun applySearch(
        mailBox: MailBox,
        searchMethod: String,
        searchKeyword: String,
        isFavouriteSelected: Boolean
    ) {
        super.applySearch(mailBox, searchMethod, searchKeyword, isFavouriteSelected)
        // Without an opened account the query goes out with an empty account id.
        var account = ""
        if (mutableAccount.value != null) {
            account = mutableAccount.value!!.accountId ?: ""
        }
        var boxId = mailBox.id
        val pageNumber: Int = page.value
        // Prefixed ids collapse to the server's fixed labels, for example "inbox_3" becomes
        // "inbox". Any other id is sent unchanged.
        when {
            boxId.startsWith("all_") -> {
                boxId = "all"
            }
            boxId.startsWith("inbox_") -> {
                boxId = "inbox"
            }
            boxId.startsWith("sent_") -> {
                boxId = "sent"
            }
        }
        val queries = HashMap<String, Any>()
        queries["page[size]"] = 20
        queries["page[number]"] = pageNumber
        queries["include"] = "comments,workers.users,readers"
        queries["sort"] = "-received"
        queries["filter[label]"] = boxId

        // The search filter is added only when method and keyword are both set: "subject" and
        // "tax" give filter[subject]=tax.
        if (searchKeyword.isNotEmpty() && searchMethod.isNotEmpty()) {
            queries["filter[" + searchMethod + "]"] = searchKeyword
        }
        repository.ixvoMexService
            .fetchMails(account, queries)
            .enqueue(IxvoMexListResponseHandler(this, mailBox, getApplication()))
    }

    override fun clearMails() {
        super.clearMails()
        // A cleared list restarts at the first page; pageLimit 1 keeps setSortOrder from advancing
        // until a reply tells the real last page.
        page.value = 1
        pageLimit.value = 1
    }

    override fun moveMailsToBox(mailIds: List<String>, mailBoxId: String, callback: () -> Unit) {
        repository.moveMails(mailIds, mailBoxId, callback)
    }

    override fun updateMailFlag(mail: MailItem, isStarred: Boolean, callback: (Boolean) -> Unit) {
        repository.setMailStar(mail.id, isStarred, callback)
    }

    override fun setSortOrder(which: Int) {
        // Moves to the next page while one is left: page 2 of 3 becomes 3 and refreshSearch is
        // called, while page 3 of 3 does nothing.
        if (page.value < pageLimit.value) {
            page.value = page.value + 1
            refreshSearch()
        }
    }

    /** A fresh request for the user's accounts (the account picker of the title). */
    val accountRequester get() = repository.ixvoMexService.getAccounts()

    /** Loads the accounts and opens the saved one, else the first. */
    fun loadAccounts() {
        // The callback's third value is unused. The selected account is opened only after accounts
        // is set, because setAccountId looks it up there.
        repository.loadAccounts { selected, accounts, _ ->
            this.accounts.value = accounts
            selected?.let { setAccountId(it.accountId) }
        }
    }

    /** Opens the account: its labels are loaded and the current label (else the first) is listed. */
    fun setAccountId(accountId: String) {
        // An id not in accounts is ignored.
        val account = accounts.value?.firstOrNull { it.accountId == accountId } ?: return
        // Another account starts over: no label chosen, the first page of an empty list.
        if (mutableAccount.value?.accountId != accountId) {
            currentMailBoxId = null
            clearMails()
        }
        // The list's observer of the account loads its labels and mails.
        mutableAccount.value = account
    }

    /**
     * MailListUpdater receives the counts the repository loads for the account.
     */
    fun loadMailCount(accountId: String) {
        repository.loadMailCount(accountId, MailListUpdater(this))
    }

    /** The deleted mails leave the list before the callback runs. */
    fun deleteMails(mailIds: List<String>, callback: () -> Unit) {
        repository.deleteMails(mailIds) {
            removeMails(mailIds)
            callback()
        }
    }

    /** The users (numbers joined by commas) become managers of every given mail. */
    fun addMailWorkers(mails: List<MailItem>, userNos: String, callback: () -> Unit) {
        // Without an opened account it returns and the callback is never called. Empty userNos
        // calls the callback at once, with no request.
        val accountId = mutableAccount.value?.accountId ?: return
        if (userNos.isEmpty()) return callback()
        repository.addMailWorkers(accountId, mails.map { it.id }, userNos.split(",")) { replies ->
            @Suppress("UNCHECKED_CAST")
            (replies as List<JSONApiResponseAttribute<ResponseAddMailWorker>>).forEach { reply ->
                mails.firstOrNull { it.id == reply.attribute.mailNo }?.let {
                    // A new list replaces workers, so the mail's old list is not changed in place.
                    it.workers = it.workers + Worker(reply.id, reply.attribute.userInfoNo.toLong())
                }
            }
            callback()
        }
    }

    /** Takes every manager off the given mails. */
    fun removeMailWorkers(mails: List<MailItem>, callback: () -> Unit) {
        // The managers of all the given mails go out in one request.
        repository.removeMailWorkers(mails.flatMap { it.workers }) {
            ClearMailListsAction(mails, callback)()
        }
    }

    fun unsubscribeRules(addresses: List<String>, callback: (Boolean) -> Unit) {
        // Without an opened account the callback gets false and no request is made.
        val accountId = mutableAccount.value?.accountId ?: return callback(false)
        repository.unsubscribeRules(accountId, addresses, callback)
    }
}
