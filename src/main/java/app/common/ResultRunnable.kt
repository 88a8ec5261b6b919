/*
 * Runnable that turns a loaded contact into clipboard text and confirms with a snackbar. It stops
 * when the fragment has no context.
 */
package app.common

import app.contact.ui.ContactListFragment
import app.util3.copyToClipboard
import app.util3.showSnackbar
import dto.ContactDto
import kr.co.solvemex.office.R

/**
 * The list menu's "copy contact" once the full contact is loaded, on the UI thread: its name,
 * company, numbers, mail addresses and addresses go to the clipboard as lines of text.
 */
class ResultRunnable(
    private val contact: ContactDto,
    private val fragment: ContactListFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        // The top-level fields come first, then every phone, mail and address entry, and null
        // values are dropped.
        val lines = listOfNotNull(contact.name, contact.company, contact.phone, contact.email) +
            (contact.phoneList + contact.emailList + contact.addressList).mapNotNull { it.content }
        // Blank lines go, and repeated text, such as a phone found both on top and in phoneList,
        // is kept once at its first position. The contact's name labels the clip.
        context.copyToClipboard(lines.filter { it.isNotBlank() }.distinct().joinToString("\n"), contact.name)
        fragment.activity?.showSnackbar(R.string.message_15325755)
    }
}
