/*
 * Button handler that ignores which button was pressed, deletes this one contact by id, and passes
 * ContactDeleteSuccessAction as the completion callback.
 */
package app.contact.ui

import android.content.Context
import kr.co.solvemex.office.db.model.Contact

internal class ContactDetailLoader(private val fragment: ContactListFragment, private val contact: Contact, private val context: Context) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        fragment.viewModel.deleteContact(contact.id, ContactDeleteSuccessAction(fragment, context))
    }
}
