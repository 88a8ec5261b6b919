/*
 * Removes the contact from the fragment's list by id, then shows the update snackbar; the snackbar
 * is skipped when the fragment has no activity.
 */
package app.contact.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

class ContactUpdateSuccessAction(
    private val fragment: ContactListFragment,
    private val contact: Contact
) : () -> Unit {
    override fun invoke() {
        fragment.removeContactById(contact.id)
        fragment.activity?.showSnackbar(R.string.success_update_contact)
    }
}
