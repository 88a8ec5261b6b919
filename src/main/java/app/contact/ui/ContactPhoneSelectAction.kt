/*
 * Passes the item's id, read at invoke time, to the callback.
 */
package app.contact.ui

import dto.ContactDto

class ContactPhoneSelectAction(
    private val callback: (String) -> Unit,
    private val contactItem: ContactDto
) : () -> Unit {

    override fun invoke() {
        callback(contactItem.id)
    }
}
