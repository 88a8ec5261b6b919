/*
 * Deletes the contact loaded in the detail fragment by its id, with a ContactDeleteHandler built
 * from the given activity as completion callback; no contact means no call.
 */
package app.contact.ui

import androidx.fragment.app.FragmentActivity

class ContactDetailObserver(
        private val detailFragment: ContactDetailFragment,
        private val fragment: FragmentActivity
): (Int) -> Unit {

    override fun invoke(index: Int) {
        with(detailFragment) {
            val contact = viewModel.detailData.value
            val runnable = ContactDeleteHandler(fragment, this)
            contact?.let {
                viewModel.repository.deleteContact(contact.id, runnable)
            }
        }
    }
}
