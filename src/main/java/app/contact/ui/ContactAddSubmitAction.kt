/*
 * Fetches a contact by the view model's current nameText, asking for emails and tags; the result
 * reaches ContactAddRefreshAction, which then runs ContactAddRunOnUiAction.
 */
package app.contact.ui

class ContactAddSubmitAction(private val fragment: ContactAddFragment) :
    () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        model.repository.fetchContact(
            model.nameText.value,
            "emails,tags",
            ContactAddRefreshAction(ContactAddRunOnUiAction(fragment))
        )
    }
}
