package app.contact.ui

import androidx.fragment.app.FragmentActivity
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * Callback run once a single contact is deleted: confirms with a snackbar, sends the contact id as
 * the fragment result, then closes the detail screen.
 */
class ContactDeleteHandler(
        private val fragment: FragmentActivity,
        private val detailFragment: ContactDetailFragment
) : (String) -> Unit {

    override fun invoke(id: String) {
        // The count argument is fixed at 1 because this path deletes exactly one contact.
        val message = fragment.getString(R.string.succesfully_delete, 1)
        fragment.showSnackbar(message)
        FragmentActions.setResult(detailFragment, detailFragment.javaClass.simpleName, mapOf("contactId" to id))
        detailFragment.close()
    }
}
