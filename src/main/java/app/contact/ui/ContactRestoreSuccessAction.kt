/*
 * After a restore, casts the argument to Int without using it, removes the contact from the
 * fragment's list by id, then shows a snackbar with the restore message formatted with a count of
 * 1.
 */
package app.contact.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

class ContactRestoreSuccessAction(
    private val fragment: ContactListFragment,
    private val contact: Contact
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Int
        fragment.removeContactById(contact.id)

        val msg = fragment.getString(R.string.success_restore_contact, 1)
        fragment.activity?.showSnackbar(msg)
    }
}
