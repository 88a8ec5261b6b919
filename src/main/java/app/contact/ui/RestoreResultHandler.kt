/*
 * Callback given the number of restored contacts, which it formats into the success message.
 */
package app.contact.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * After the selected trash contacts are restored: reports how many came back, drops them from the
 * trash list and leaves selection mode.
 */
class RestoreResultHandler(private val fragment: ContactListFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.activity?.showSnackbar(fragment.getString(R.string.success_restore_contact, count))
        fragment.removeSelectedContacts()
        // Reuses the bar's third button and its own click handler to leave selection mode; the bar
        // must exist at this point.
        fragment.topNavigationBar!!.buttonThree.performClick()
    }
}
