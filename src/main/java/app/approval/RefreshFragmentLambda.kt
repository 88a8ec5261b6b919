/*
 * No-argument callback run after a line change succeeds. It shows a snackbar, posts a fragment
 * result and then dismisses the sheet.
 */
package app.approval

import androidx.core.os.bundleOf
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * After the approval line was changed: says so, has the document screen reload (the "refresh"
 * result) and closes the sheet, as a saved line does.
 */
class RefreshFragmentLambda(private val fragment: ChangeApprovalLineFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.showSnackbar(R.string.success_change_approval_line)
        // The request key is the runtime class's simple name. Whoever listens must register under
        // that name to see "refresh". The result is set before the sheet is dismissed.
        FragmentActions.setResult(fragment, fragment::class.java.simpleName, bundleOf("refresh" to true))
        fragment.dismissBottomSheet()
    }
}
