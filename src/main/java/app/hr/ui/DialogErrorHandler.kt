package app.hr.ui

import app.util3.showSnackbar

/**
 * Clears the shared dialog reference after dismissing, so it is not dismissed twice, then shows
 * the error.
 */
internal class DialogErrorHandler(
    private val fragment: VacationRequestFragment
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        b9.l0_2.p?.dismiss()
        b9.l0_2.p = null
        fragment.activity?.let { activity -> showSnackbar(activity, message) }
    }
}
