/*
 * Button handler for a batch delete: it ignores the button index and deletes every listed contact
 * by id, then ContactSuccessToastAction reports totalContacts.
 */
package app.contact.ui

import androidx.fragment.app.FragmentActivity
import kr.co.solvemex.office.db.model.Contact

internal class ContactBatchDeleteRequest(private val fragment: ContactListFragment, private val contacts: ArrayList<Contact>, private val activity: FragmentActivity, private val totalContacts: Int) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        fragment.viewModel.deleteContacts(contacts.map { it.id }, ContactSuccessToastAction(fragment, activity, totalContacts))
    }
}
