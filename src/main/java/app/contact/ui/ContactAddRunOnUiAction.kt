/*
 * Posts a ContactAddGoAction to the UI thread, or does nothing when the fragment has no activity.
 */
package app.contact.ui

class ContactAddRunOnUiAction(
    private val fragment: ContactAddFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.runOnUiThread(
            ContactAddGoAction(fragment)
        )
    }
}
