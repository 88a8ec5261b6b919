/*
 * Zero-argument action bound to one recipient's address and name.
 */
package app.mail2

import app.util3.copyToClipboard

/**
 * The copy button of a recipient's address dialog: puts the address on the clipboard, labelled
 * with the recipient's name.
 */
class AddressClickListener(
    private val fragment: BaseMailWriteFragment<*>,
    private val email: String,
    private val name: String
) : () -> Unit {
    override fun invoke() {
        // Does nothing once the fragment is detached from its context.
        val context = fragment.context ?: return
        context.copyToClipboard(email, name)
    }
}
