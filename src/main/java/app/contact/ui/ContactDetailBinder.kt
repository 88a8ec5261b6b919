/*
 * Deletes the contact shown in the detail fragment as a one-item list; nothing is called while the
 * detail data is null.
 */
package app.contact.ui

import dto.ContactDto

class ContactDetailBinder(
        private val fragment: ContactDetailFragment
): (Int) -> Unit {

    override fun invoke(index: Int) {
        val callback = ContactDeleteHandler(fragment.requireActivity(), fragment)

        with(fragment) {
            val contact: ContactDto? = viewModel.detailData.value
            contact?.let {
                // ContactDeleteHandler is handed to the repository inside ContactPhoneSelectAction
                // as the completion callback.
                viewModel.repository.deleteContacts(listOf(contact.id), ContactPhoneSelectAction(callback, contact))
            }
        }
    }
}
