/*
 * Runs the fragment's requestDeletePhone each time it is invoked.
 */
package app.contact.ui

class ContactPhoneDeleteRequest(private val fragment: ContactAddFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requestDeletePhone()
    }
}
