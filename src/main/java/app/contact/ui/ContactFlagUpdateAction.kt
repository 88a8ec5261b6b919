/*
 * Sets the star field to the enabled value fixed at construction, then passes the received
 * Boolean, not enabled, to the callback.
 */
package app.contact.ui

import dto.ContactDto

class ContactFlagUpdateAction(
    private val contactItem: ContactDto,
    private val enabled: Boolean,
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val onlyFlag = p1 as Boolean

        contactItem.star = enabled
        callback(onlyFlag)
    }
}
