/*
 * Deletes only this contact by passing a one-item id list to deleteContacts, with
 * ContactUpdateSuccessAction as the success callback; the Int argument is cast but unused.
 */
package app.contact.ui

import kr.co.solvemex.office.db.model.Contact

class ContactListSelectAction(
    private val fragment: ContactListFragment,
    private val contact: Contact
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        p1 as Int
        val onSuccess = ContactUpdateSuccessAction(fragment, contact)
        fragment.viewModel.deleteContacts(listOf(contact.id), onSuccess)
    }
}
