package app.contact.ui

import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact

/**
 * Result callback for a favorite toggle; favorite is the state that was requested, so it picks
 * both the snackbar text and the star flag written back.
 */
internal class ContactStatusCallback(
    private val fragment: ContactDetailFragment,
    private val favorite: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            // activity is null once the fragment is detached, so the snackbar is skipped then, but
            // the star flag and result below still run.
            this.fragment.activity?.let {
                if (this.favorite) {
                    it.showSnackbar(R.string.contact_favorite)
                } else {
                    it.showSnackbar(R.string.remove_bookmark)
                }
            }

            val profile = this.fragment.viewModel.contactData.value
            // Updates the cached profile in place so the star matches the server result without a
            // reload; a null value is skipped.
            profile?.star = Contact.toYesNo(this.favorite)
            val category = this.fragment.javaClass.simpleName
            FragmentActions.setResult(this.fragment, category, mapOf("refresh" to true))
        } else {
            // The failure path may arrive off the main thread, so the snackbar is posted to the UI
            // thread; with no activity nothing is shown.
            this.fragment.activity?.runOnUiThread {
                this.fragment.showSnackbar(R.string.contact_favorite_error)
            }
        }
    }
}
