/*
 * Ignores the ContactDto it receives and only runs the onDone callback.
 */
package app.contact.ui

import dto.ContactDto

class ContactAddRefreshAction(private val onDone: () -> Unit) :
    (ContactDto) -> Unit {
    override fun invoke(it: ContactDto) {
        onDone.invoke()
    }
}
