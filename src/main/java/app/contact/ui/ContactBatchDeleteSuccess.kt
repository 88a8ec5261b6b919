/*
 * Runs after a batch delete succeeds: shows a snackbar counting the contacts if an activity is
 * attached, clears the selection, then clicks the third top bar button.
 */
package app.contact.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

internal class ContactBatchDeleteSuccess(private val fragment: ContactListFragment, private val contacts: ArrayList<Contact>) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let { it.showSnackbar(fragment.getString(R.string.success_delete_contacts, contacts.size)) }
        fragment.removeSelectedContacts()
        fragment.topNavigationBar!!.buttonThree.performClick()
    }
}
