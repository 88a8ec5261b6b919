/*
 * Forwards each call to the fragment's requestDeletePhone, with no arguments.
 */
package app.contact.ui

class ContactAddResetAction(private val fragment: ContactAddFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requestDeletePhone()
    }
}
