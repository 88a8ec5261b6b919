/*
 * Deletes every contact in the list with one view-model call and gives ContactBatchDeleteSuccess
 * the same list. The Int argument is only cast: its value is unused, and any non-Int throws.
 */
package app.contact.ui

import kr.co.solvemex.office.db.model.Contact

class ContactListBulkAction(
    private val fragment: ContactListFragment,
    private val contacts: ArrayList<Contact>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Int
        val contactIds = contacts.map { it.id }
        val onSuccess = ContactBatchDeleteSuccess(fragment, contacts)
        fragment.viewModel.deleteContacts(contactIds, onSuccess)
    }
}
