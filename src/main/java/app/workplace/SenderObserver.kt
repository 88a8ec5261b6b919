/*
 * Fills the mail composer's sender field from the sender list, but only while no sender is set.
 */
package app.workplace

import androidx.lifecycle.Observer
import app.mail.MailWriteFragment
import kr.co.solvemex.office.network.model.mail.ResponseMailSender

/**
 * The composer's sender list: the default sender (or the first) is filled in unless one is chosen
 * already.
 */
class SenderObserver(private val fragment: MailWriteFragment, private val kind: Int) : Observer<List<ResponseMailSender>> {
    override fun onChanged(value: List<ResponseMailSender>) {
        // With no binding there is no view to fill.
        val binding = fragment.binding ?: return
        // A tag on the sender text counts as a sender already chosen.
        if (binding.senderText.tag != null) return
        // An empty list leaves the field as it is.
        val sender = value.firstOrNull { it.isDefault } ?: value.firstOrNull() ?: return
        fragment.setSenderAddress(sender.title, sender.no)
    }
}
