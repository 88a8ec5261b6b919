/*
 * Closes the progress dialog, then shows the given approver selection fragment from the read
 * fragment as either a sheet or a screen.
 */
package app.approval

import app.mail.select.ApproverSelectFragment
import app.util3.showSheetOrScreen
import coroutines.core.DialogHolder

class DepartmentSelectShowCoroutine(
    private val fragment: DocumentReadFragment,
    private val selectFragment: ApproverSelectFragment
) {

    suspend operator fun invoke() {
        DialogHolder.dismissProgressDialog()
        fragment.showSheetOrScreen(selectFragment)
    }
}
