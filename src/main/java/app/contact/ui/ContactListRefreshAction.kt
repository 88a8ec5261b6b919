package app.contact.ui

class ContactListRefreshAction(
    private val fragment: ContactAddFragment
) : () -> Unit {
    /**
     * Delegates straight to the fragment's requestCreatePhone.
     */
    override fun invoke() {
        fragment.requestCreatePhone()
    }
}
