package app.contact.ui

import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

internal class ContactIdCallback(
    private val owner: ContactDetailFragment
) : Function1<String, Unit> {

    /**
     * Called after the contact address has been copied: shows a confirmation, sends the id as the
     * fragment result, then closes the bottom sheet.
     */
    override fun invoke(contactId: String) {
        // Skipped when the fragment has no activity; the result and dismissal still run.
        this.owner.activity?.showSnackbar(R.string.contact_profile_copy_address)
        val category = this.owner.javaClass.simpleName
        FragmentActions.setResult(this.owner, category, mapOf("contactId" to contactId))
        this.owner.dismissBottomSheet()
    }

}
