/*
 * Reports the mail as deleted and shows a complete-deletion success snackbar when the fragment
 * still has an activity; the bottom sheet is dismissed in both cases.
 */
package app.ixvomex

import android.content.Context
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class DeleteCompletedAction(
    private val fragment: MailReadFragment,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        fragment.reportEvent("deleteFlag", true)
        val activity = fragment.activity
        if (activity != null) {
            val message = context.getString(R.string.success_mail_completely_delete)
            activity.showSnackbar(message)
        }
        fragment.dismissBottomSheet()
    }

}
