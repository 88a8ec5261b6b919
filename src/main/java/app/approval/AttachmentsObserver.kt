/*
 * Pushes a changed attachment list into the matching screen's attachment adapter; only kind 4 is
 * handled.
 */
package app.approval

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.board.model.Attachment
import app.hr.ui.ChangeWorkCheckRequestFragment
import app.selection.AttachmentAdapter
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding

/**
 * Observer of a screen's attachments; [kind] names the screen. 4: the attendance correction form
 * lists the files attached to its reason.
 */
class AttachmentsObserver(private val target: Fragment, private val kind: Int) : Observer<List<Attachment>?> {
    override fun onChanged(value: List<Attachment>?) {
        // Any other kind does nothing. If the content is not the correction form's binding, or the
        // list has no AttachmentAdapter, the change is dropped; a null list shows as empty.
        if (kind == 4) {
            val content = (target as ChangeWorkCheckRequestFragment).contentHolder as? ViewChangeWorkCheckRequestBinding ?: return
            (content.attachmentsOfReason.adapter as? AttachmentAdapter)?.submitList(value.orEmpty())
        }
    }
}
