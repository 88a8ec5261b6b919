/*
 * Holds the mail on a read screen as a LiveData pair on top of the attachment list model; setup,
 * attachment opening, marking read, starring and reloading are open hooks with empty bodies here.
 */
package kr.co.solvemex.office.ui.basemail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.Attachment
import app.board.model.MailItem
import app.mail.select.AttachmentListViewModel

open class BaseMailReadViewModel : AttachmentListViewModel() {

    /**
     * Plain fields for Java callers.
     */
    @JvmField
    val mutableMail = MutableLiveData<MailItem>()
    @JvmField
    val mail: LiveData<MailItem> = mutableMail

    open fun init(context: Context) {
    }

    open fun openAttachment(context: Context, attachment: Attachment) {
    }

    open fun markMailRead(mailId: String, mailBoxId: String, onSuccess: () -> Unit) {
    }

    open fun setStarred(starred: Boolean, onSuccess: (Boolean) -> Unit) {
    }

    /** Loads the shown mail again. */
    open fun refreshMail() {
    }
}
