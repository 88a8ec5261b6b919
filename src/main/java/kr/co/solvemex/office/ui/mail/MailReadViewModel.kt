/*
 * Backs the mail read screen: it loads the open mail through the repository, then acts on the mail
 * held in mutableMail by starring, moving, flagging, approving or downloading its attachments.
 * Actions on the loaded mail return early, without calling their callback, when no mail is loaded.
 * Download and delete requests pick an endpoint by testing isEncrypted first, then isShared(),
 * then falling back to the plain one, so an encrypted mail never goes to the shared endpoint. The
 * two coroutine actions run their requests on the IO dispatcher and call back on the main thread.
 */
package kr.co.solvemex.office.ui.mail

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.board.model.Attachment
import app.board.model.MailItem
import app.repository.FileDownloadCallback2
import app.repository.MailRepository
import app.repository.SendMailCallback2
import app.repository.VoidCallback
import app.repository.VoidResponseCallbackLast
import app.mail.MailReadLoadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.mail.RequestSpam
import app.util3.showDownloadStart
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel

class MailReadViewModel(@JvmField val repository: MailRepository) : BaseMailReadViewModel() {

    // The X-Mailbox-Token of a password-protected box, null for the others.
    var mailBoxAccessToken: String? = null

    /** Loads the whole mail; the callback gets false when it cannot be read. */
    fun loadMail(mail: MailItem, callback: (Boolean) -> Unit) {
        // The box token is passed with every load, so a protected box is read with it; the handler
        // gets this view model together with the callback.
        repository.loadMail(mail, mailBoxAccessToken, MailReadLoadHandler(callback, this))
    }

    override fun refreshMail() {
        // Reloads whatever mail is held now and ignores the result; with no mail loaded nothing is
        // requested.
        mutableMail.value?.let { loadMail(it) {} }
    }

    /** Reports the sender as spam; the callback gets -1 on success, otherwise a message id. */
    fun reportSpam(fromAddress: String, callback: (Int) -> Unit) {
        // The batch request takes a list, so the single sender is wrapped in a one-element list;
        // the result is handed back on the main thread so the callback may update views.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.requestSpamBatch(listOf(fromAddress))
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /** Approves or rejects this approval mail with the memo. */
    fun processApproval(accept: Boolean, memo: String, callback: () -> Unit) {
        // Without a loaded mail the callback is never called.
        val id = mutableMail.value?.id ?: return
        viewModelScope.launch {
            val done = withContext(Dispatchers.IO) {
                if (accept) repository.approvalMailAccept(memo, listOf(id)) else repository.rejectMailBatch(memo, listOf(id))
            }
            // The callback runs only when the server reports success, so a failed approval or
            // rejection leaves the caller waiting with no signal.
            if (done) callback()
        }
    }

    fun cancelSpamReport(fromAddress: String, callback: () -> Unit) {
        // The request is enqueued and returns at once; VoidCallback receives the callback and the
        // repository's context.
        repository.mailServerService.deleteSpamAddress(RequestSpam(fromAddress))
            .enqueue(VoidCallback(callback, repository.context))
    }

    /**
     * Downloads every attachment of the loaded mail as one zip named from the subject, e.g.
     * subject Report gives Report.zip; the progress dialog is shown before the request is enqueued
     * and is handed to the callback.
     */
    override fun init(context: Context) {
        val mail = mail.value ?: return
        val fileName:String = mail.subject + ".zip"
        val dialog = context.showDownloadStart(fileName)
        val call = when {
            mail.isEncrypted -> repository.mailServerService.downloadEncryptedAttachmentsZip(mail.id)
            mail.isShared() -> repository.mailServerService.downloadSharedAttachmentsZip(mail.id)
            else -> repository.mailServerService.downloadAttachmentsZip(mail.id)
        }
        call.enqueue(
            SendMailCallback2(
                context,
                fileName,
                dialog,
                context
            )
        )
    }

    /**
     * Same endpoint choice as the zip download, but for one attachment, saved under the
     * attachment's own file name.
     */
    override fun openAttachment(context: Context, attachment: Attachment) {
        val mail = mail.value ?: return

        val attachmentId = attachment.id
        val fileName = attachment.fileName
        val dialog = context.showDownloadStart(fileName)
        val call = when {
            mail.isEncrypted -> repository.mailServerService.downloadEncryptedAttachment(mail.id, attachmentId)
            mail.isShared() -> repository.mailServerService.downloadSharedAttachment(mail.id, attachmentId)
            else -> repository.mailServerService.downloadAttachment(mail.id, attachmentId)
        }
        call.enqueue(
            FileDownloadCallback2(
                context,
                fileName,
                dialog
            )
        )
    }

    /**
     * Moves the loaded mail to mailBoxId on the server, then updates the local copy and calls
     * back.
     */
    override fun markMailRead(mailBoxId: String, tag: String, callback: () -> Unit) {
        val id = mutableMail.value?.id ?: return@markMailRead
        repository.moveMail(id, mailBoxId) {
            // Safe-call because the held mail may have been cleared while the move was in flight.
            mutableMail.value?.moveToMailBox(mailBoxId)
            callback()
        }
    }

    override fun setStarred(starred: Boolean, callback: (Boolean) -> Unit) {
        val mail = mutableMail.value ?: return
        // With no mail loaded this returns before the callback is ever called.
        repository.setMailStar(mail, starred, callback)
    }

    /**
     * Works on the mail passed in, not on the held one, so it can delete a mail that is not
     * loaded.
     */
    fun deleteMail(mail: MailItem, callback: () -> Unit) {
        val call = when {
            mail.isEncrypted -> repository.mailServerService.deleteEncryptedMail(mail.id)
            mail.isShared() -> repository.mailServerService.deleteSharedMail(mail.id)
            else -> repository.mailServerService.deleteMail(mail.id)
        }
        call.enqueue(VoidResponseCallbackLast(callback, repository.context))
    }

    fun moveMailBox(mailBoxCode: String, showResultCallback: () -> Unit) {
        // Delegates to markMailRead with an empty tag, so the move uses the same server call and
        // local update.
        markMailRead(mailBoxCode, "", showResultCallback)
    }

    fun setMailFlagged(flagged: Boolean, callback: () -> Unit) {
        val mail = mutableMail.value ?: return
        // The loaded mail takes the new state once the server has it, so the menu offers the other.
        repository.setMailReadStatus(mail, flagged) {
            // The captured mail object is changed in place, so observers of mutableMail are not
            // notified by this assignment.
            mail.isRead = flagged
            callback()
        }
    }

}
