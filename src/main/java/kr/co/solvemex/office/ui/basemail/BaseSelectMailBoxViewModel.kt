/*
 * Builds and holds the picker's box list; items and mutableMailBoxes are one LiveData object under
 * two names.
 */
package kr.co.solvemex.office.ui.basemail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.board.model.MailBox
import kr.co.solvemex.office.R
import office.types.MailBoxCode

/**
 * The boxes a mail can be moved to, for the mailbox picker sheets. A MailBox with an empty id is a
 * section header of the list.
 */
open class BaseSelectMailBoxViewModel : ViewModel() {

    val items = MutableLiveData<List<MailBox>>()
    val mutableMailBoxes: MutableLiveData<List<MailBox>>
        get() = items

    /**
     * Sent, scheduled and draft boxes take no moved mail; the user's own boxes follow the system
     * ones under their header. A shared-mail list is taken as it is.
     */
    open fun createMailBoxItems(context: Context, list: List<*>, isShared: Boolean): List<MailBox> {
        // Entries of any other type are dropped.
        val boxes = list.filterIsInstance<MailBox>()
        if (isShared) return boxes
        val fixed = listOf(MailBoxCode.SEND.code, MailBoxCode.WILL_SEND.code, MailBoxCode.TEMP.code)
        // The fixed ids are removed only from this group; boxes for which isCustomFolder() is
        // false are kept whatever their id.
        val system = boxes.filter { it.isCustomFolder() && it.id !in fixed }
        val own = boxes.filter { !it.isCustomFolder() }
        // With no boxes in the second group the header is left out, so a heading never shows
        // alone. Example: boxes [A, B] with only B in the second group give [A, header, B].
        return if (own.isEmpty()) system else system + MailBox(name = context.getString(R.string.mail_box_my)) + own
    }
}
