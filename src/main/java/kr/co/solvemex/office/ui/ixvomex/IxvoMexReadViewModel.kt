/*
 * Serves one opened mail, held in mutableMail. init downloads the whole mail as a zip named after
 * its subject, and openAttachment downloads a single file. Comments are kept in
 * mutableAttachments2: addComment appends to it, and the callbacks get comment counts.
 * checkAndMarkRead loads the full mail and the users behind its comments and managers, and only
 * then marks it read. Most actions read mutableMail first and return without a request when it is
 * empty.
 */
package kr.co.solvemex.office.ui.ixvomex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.Attachment
import app.board.model.Comment
import app.repository.ActionCallback
import app.repository.FileDownloadCallback
import app.repository.IxvoMexRepository
import app.repository.enqueue
import app.board.model.MailItem
import app.ixvomex.AccountMatchCallback
import app.ixvomex.MailLinkClearAction
import app.ixvomex.MailRemoveAndCountTask
import app.ixvomex.ResponseUserMapApplier
import app.util3.showDownloadStart
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel

class IxvoMexReadViewModel(val repository: IxvoMexRepository) : BaseMailReadViewModel() {
    val mutableAccount = MutableLiveData<IxvoMexAccount>()
    val account: LiveData<IxvoMexAccount> = mutableAccount

    /**
     * Holds the mail's comments, despite its name; addComment replaces it with a longer list.
     */
    val mutableAttachments2 = MutableLiveData<List<Comment>>()
    val attachments3 = mutableAttachments2 as LiveData<List<Comment>>

    /**
     * Downloads the mail as one zip: subject "Report" gives the file "Report.zip". Nothing happens
     * when no mail is set.
     */
    override fun init(context: Context) {
        val mail = mail.value
        mail?.run {
            val title = this.subject + ".zip"
            val download = context.showDownloadStart(title)
            repository.ixvoMexService
                .downloadMailZip(id)
                .enqueue(FileDownloadCallback(context, title, download))
        }
    }

    override fun openAttachment(context: Context, attachment: Attachment) {
        val title = attachment.fileName
        val download = context.showDownloadStart(title)
        repository.ixvoMexService
            .downloadAttachment(attachment.id)
            .enqueue(ActionCallback(context, title, download))
    }

    override fun markMailRead(mailBoxId: String, mailBoxName: String, callback: () -> Unit) {
        // The return inside the argument leaves markMailRead, without calling the callback, when
        // there is no mail.
        repository.moveMails(listOf(mutableMail.value?.id ?: return), mailBoxId) {
            // mailBoxId must be numeric, or toLong throws. Box 0 clears the label name.
            val boxNo = mailBoxId.toLong()
            mutableMail.value?.labelNo = boxNo
            mutableMail.value?.labelName = if (boxNo == 0L) "" else mailBoxName
            callback()
        }
    }

    override fun setStarred(value: Boolean, callback: (Boolean) -> Unit) {
        // Without a mail it returns and the callback is never called.
        repository.setMailStar(mutableMail.value?.id ?: return, value, callback)
    }

    fun deleteMail(callback: () -> Unit) {
        repository.deleteMails(listOf(mutableMail.value?.id ?: return), callback)
    }

    /** The account of the mail with the user's rights on it, loaded once. */
    fun checkAccount(listener: (IxvoMexAccount) -> Unit) {
        val mail = mutableMail.value ?: return
        repository.loadAccounts(AccountMatchCallback(mail, this, listener))
    }

    /**
     * Loads the whole mail with the users behind its comments and managers, then marks it read;
     * the callback gets false when the mail is gone.
     */
    fun checkAndMarkRead(item: MailItem, callback: (Boolean) -> Unit) {
        repository.loadMail(item) { loaded ->
            if (loaded == null) return@loadMail callback(false)
            // Comment authors whose number does not parse are dropped, and the managers are added.
            // Comments by "5", "x", "7" and a manager 5 give [5, 7].
            val userNos = (loaded.comments.orEmpty().mapNotNull { it.userInfoNo.toLongOrNull() } + loaded.workers.map { it.userNo }).distinct()
            repository.loadUsers(userNos) { users ->
                ResponseUserMapApplier(item, loaded, this)(users)
                // The mail is marked read only after the users are applied.
                repository.markRead(loaded.id, callback)
            }
        }
    }

    /** The callback gets the number of comments after the new one. */
    fun addComment(callback: (Int) -> Unit, content: String) {
        val mail = mutableMail.value ?: return
        repository.addComment(mail.id, content) { comment ->
            val comments = mutableAttachments2.value.orEmpty() + comment
            mutableAttachments2.value = comments
            callback(comments.size)
        }
    }

    /** The callback gets the number of comments left. */
    fun removeComment(commentId: String, callback: (Int) -> Unit) {
        repository.removeComment(commentId, MailRemoveAndCountTask(callback, this, commentId))
    }

    /** Takes every manager off the mail (and off the list's copy of it). */
    fun removeMailWorkers(listMail: MailItem?, callback: () -> Unit) {
        val mail = mutableMail.value ?: return
        // Every manager of the opened mail goes in one request; MailLinkClearAction gets both
        // mails and the callback.
        repository.removeMailWorkers(mail.workers, MailLinkClearAction(listMail, mail, callback))
    }

    /** Mail from the address is no longer taken into the mail's account. */
    fun unsubscribeRules(address: String, callback: (Boolean) -> Unit) {
        val mail = mutableMail.value ?: return callback(false)
        repository.unsubscribeRules(mail.accountId, listOf(address), callback)
    }
}
