package kr.co.solvemex.office.ui.ixvomex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.Attachment
import app.board.model.Comment
import app.repository.ActionCallback
import app.repository.FileDownloadCallback
import app.repository.IxvoMexRepository
import app.util3.showDownloadStart
import kr.co.solvemex.office.db.model.IxvoMexAccount
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel

class IxvoMexReadViewModel(private val repository: IxvoMexRepository) : BaseMailReadViewModel() {
    private val mutableAccount = MutableLiveData<IxvoMexAccount>()
    val account: LiveData<IxvoMexAccount> = mutableAccount

    private val mutableAttachments2 = MutableLiveData<List<Comment>>()
    val attachments3 = mutableAttachments2 as LiveData<List<Comment>>

    /**
     * Downloads the whole mail as a zip named after its subject; does nothing if no mail is
     * loaded.
     */
    override fun init(context: Context) {
        val mail = mail.value
        mail?.run {
            val title = this.subject + ".zip"
            val download = showDownloadStart(context, title)
            repository.ixvoMexService
                .downloadMailZip(id)
                .enqueue(FileDownloadCallback(context, title, download))
        }
    }

    override fun openAttachment(context: Context, attachment: Attachment) {
        val title = attachment.fileName
        val download = showDownloadStart(context, title)
        repository.ixvoMexService
            .downloadAttachment(attachment.id)
            .enqueue(ActionCallback(context, title, download))
    }

    override fun markMailRead(mailBoxId: String, mailBoxName: String, callback: () -> Unit) {
        // Returns without calling the callback when no mail is loaded.
        repository.moveMails(listOf(mutableMail.value?.id ?: return), mailBoxId) {
            // Throws NumberFormatException if mailBoxId is not numeric.
            val boxNo = mailBoxId.toLong()
            mutableMail.value?.labelNo = boxNo
            // Box number 0 clears the label name; any other box shows mailBoxName.
            mutableMail.value?.sender = if (boxNo == 0L) "" else mailBoxName
            mutableMail.value?.labelNoText = mailBoxId
            callback()
        }
    }

    override fun setStarred(value: Boolean, callback: (Boolean) -> Unit) {
        // Returns without calling the callback when no mail is loaded.
        repository.setMailStar(mutableMail.value?.id ?: return, value, callback)
    }

    fun deleteMail(callback: () -> Unit) {
        // Returns without calling the callback when no mail is loaded.
        repository.deleteMails(listOf(mutableMail.value?.id ?: return), callback)
    }
}
