package app.contact.ui

import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

class ContactRestoreHandler(
        private val detailFragment: ContactDetailFragment
): (Int) -> Unit {

    /**
     * Confirms a single restore with a snackbar, then sends the restored contact id as the fragment
     * result; no result is sent if the contact view is empty.
     */
    override fun invoke(index: Int) {
        with(detailFragment) {
            activity?.let {
                // The count argument is 1 because one contact is restored.
                val msg = getString(R.string.success_restore_contact, 1)
                it.showSnackbar(msg)
            }
            val contact: Contact ?= viewModel.contact.value
            contact?.let { item ->
                FragmentActions.setResult(detailFragment, detailFragment.javaClass.simpleName, mapOf("contactId" to item.id ))
            }
        }
    }
}
