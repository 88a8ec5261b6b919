/*
 * When the save reports true, posts a TaskRunnable for the contact to the list fragment's UI
 * thread; false does nothing.
 */
package app.contact.ui

import app.common.TaskRunnable
import kr.co.solvemex.office.db.model.Contact

class ContactSaveResultHandler(
    private val listFragment: ContactListFragment,
    private val contact: Contact
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            listFragment.activity?.runOnUiThread(TaskRunnable(listFragment, contact, 2))
        }
    }
}
