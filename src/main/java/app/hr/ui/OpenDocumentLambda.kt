package app.hr.ui

import app.util3.showSnackbar

/** Tells the user why the request detail could not be read again (a string resource id). */
class OpenDocumentLambda(private val fragment: WorkRequestDetailFragment<*, *>) : (Int) -> Unit {
    override fun invoke(messageId: Int) {
        fragment.activity?.showSnackbar(messageId)
    }
}
