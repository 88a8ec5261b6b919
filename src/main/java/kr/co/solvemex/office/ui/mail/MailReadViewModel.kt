package kr.co.solvemex.office.ui.mail

import android.content.Context
import app.board.model.Attachment
import app.board.model.MailItem
import app.repository.FileDownloadCallback2
import repository.MailRepository
import app.repository.SendMailCallback2
import app.repository.VoidResponseCallbackLast
import download.showDownloadStart
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel

class MailReadViewModel(private val repository: MailRepository) : BaseMailReadViewModel() {

    override fun init(context: Context) {
        // Nothing happens, not even a dialog, until a mail has been loaded.
        val mail = mail.value ?: return
        // The zip is named after the subject, so an empty subject gives just ".zip".
        val fileName:String = mail.subject + ".zip"
        val dialog = showDownloadStart(context, fileName)
        // The server route follows the mail's kind, encrypted first: a mail that is both encrypted
        // and shared uses the encrypted download.
        val call = when {
            mail.isEncrypted -> repository.mailServerService.downloadEncryptedAttachmentsZip(mail.id)
            mail.isShared() -> repository.mailServerService.downloadSharedAttachmentsZip(mail.id)
            else -> repository.mailServerService.downloadAttachmentsZip(mail.id)
        }
        call.enqueue(
            SendMailCallback2(
                context,
                fileName,
                dialog
            )
        )
    }

    override fun openAttachment(context: Context, attachment: Attachment) {
        val mail = mail.value ?: return

        val attachmentId = attachment.id
        val fileName = attachment.fileName
        val dialog = showDownloadStart(context, fileName)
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

    override fun markMailRead(mailBoxId: String, tag: String, callback: () -> Unit) {
        // The tag argument is never used; with no loaded mail the callback is never called.
        val id = mutableMail.value?.id ?: return@markMailRead
        // The local mail is moved only in the success callback, so a failed move leaves the shown
        // mailbox unchanged.
        repository.moveMail(id, mailBoxId) {
            mutableMail.value?.moveToMailBox(mailBoxId)
            callback()
        }
    }

    override fun setStarred(starred: Boolean, callback: (Boolean) -> Unit) {
        val mail = mutableMail.value ?: return
        repository.setMailStar(mail, starred, callback)
    }

    fun deleteMail(mail: MailItem, callback: () -> Unit) {
        // Same precedence as the downloads: encrypted, then shared, then ordinary.
        val call = when {
            mail.isEncrypted -> repository.mailServerService.deleteEncryptedMail(mail.id)
            mail.isShared() -> repository.mailServerService.deleteSharedMail(mail.id)
            else -> repository.mailServerService.deleteMail(mail.id)
        }
        call.enqueue(VoidResponseCallbackLast(callback, repository.context))
    }

    fun moveMailBox(mailBoxId: String, callback: () -> Unit) {
        // Moving is the same server call as marking read, with an empty tag.
        markMailRead(mailBoxId, "", callback)
    }

    fun setMailFlagged(flagged: Boolean, callback: () -> Unit) {
        val mail = mutableMail.value ?: return
        repository.setMailReadStatus(mail, flagged, callback)
    }

}
