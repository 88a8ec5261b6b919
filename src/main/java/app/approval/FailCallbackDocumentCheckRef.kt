/*
 * Shows the message as a snackbar on the receiving DocumentReadFragment's activity, and does
 * nothing while no activity is attached.
 */
package app.approval

import app.util3.showSnackbar

// DocumentReadFragment.failCallbackDocumentCheck 메서드 참조
internal class FailCallbackDocumentCheckRef(private val receiver: Any) : Function1<String, kotlin.Unit> {
    override fun invoke(message: String): kotlin.Unit {
        (receiver as DocumentReadFragment).run {
            activity?.let { it.showSnackbar(message) }
        }
    }
}
