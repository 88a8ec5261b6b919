/*
 * Runs when a deletion finishes: it reports the deleteFlag event and dismisses the sheet, then
 * shows a success snackbar if an activity exists.
 */
package app.ixvomex

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class DeleteMailAction(private val fragment: MailReadFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.reportEvent("deleteFlag", true)
        fragment.dismissBottomSheet()

        val activity = fragment.activity ?: return
        activity.showSnackbar(R.string.delete_success)
    }

}
