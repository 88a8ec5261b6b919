package app.contact.ui

import app.util3.AnalyticsLogger
import app.util3.showSnackbar
import kr.co.solvemex.office.R

internal class ContactIdCallback(
    private val owner: ContactDetailFragment
) : Function1<String, Unit> {

    /**
     * Called after the contact address has been copied: shows a confirmation, logs the id, then
     * closes the bottom sheet.
     */
    override fun invoke(contactId: String) {
        // Skipped when the fragment has no activity; logging and dismissal still run.
        this.owner.activity?.showSnackbar(R.string.contact_profile_copy_address)
        val category = this.owner.javaClass.simpleName
        AnalyticsLogger.logEvent(this.owner, category, mapOf("contactId" to contactId))
        this.owner.dismissBottomSheet()
    }

}
