/*
 * Handles a successful single-contact delete. The argument must be the contact id as a String.
 * That id is removed from the fragment's list, and a snackbar shows the delete message formatted
 * with a count of 1.
 */
package app.contact.ui

import android.content.Context
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ContactDeleteSuccessAction(
    private val fragment: ContactListFragment,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val contactId = p1 as String
        fragment.removeContactById(contactId)

        val msg = context.getString(R.string.succesfully_delete, 1)
        fragment.activity?.showSnackbar(msg)
    }
}
