/*
 * Reads the outcome of a star request for the read screen's checkbox.
 */
package mail

import app.mail2.MailReadFragment

/**
 * The server's answer to starring a mail: the star box keeps its new state and the list is told,
 * or, when it failed, the box goes back.
 */
class StarredCallback(private val fragment: MailReadFragment<*>) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        // When the fragment has no binding, because its view is gone, the answer is ignored.
        val box = fragment.binding?.checkBox1 ?: return
        // The box has already been toggled by the user. On failure, inverting it restores the
        // state it had: checked and failed ends up unchecked.
        if (done) fragment.reportEvent("favoriteFlag", box.isChecked) else box.isChecked = !box.isChecked
    }
}
