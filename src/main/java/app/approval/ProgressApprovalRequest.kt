/*
 * Shows a progress dialog and then asks the view model to save the document. The dialog is kept in
 * the shared DialogHolder, so a later step can reach it. The save result goes to onSaveFinished,
 * and a failure goes to showErrorMessage, through the two callback objects. The integer argument
 * is ignored.
 */
package app.approval

import android.content.Context
import android.view.WindowManager
import android.widget.ProgressBar
import coroutines.core.DialogHolder
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.RequestDocument

class ProgressApprovalRequest(
    val context: Context?,
    val fragment: DocumentWriteFragment,
    val document: RequestDocument,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(dummy: Int) {
        // Replace any progress dialog that is still showing
        DialogHolder.dialog?.dismiss()
        // Clearing the holder ensures that a missing context leaves no stale dialog behind.
        DialogHolder.dialog = null

        // Without a context no dialog is shown, but the save below still runs.
        context?.let {
            val progressBar = ProgressBar(it)
            DialogHolder.dialog = UiUtils.createProgressDialog(
                it, R.color.white_transparent, progressBar, it, progressBar, false
            ).apply {
                window?.apply {
                    setBackgroundDrawableResource(R.color.white_transparent)
                    // Clearing FLAG_DIM_BEHIND keeps the content behind the dialog undimmed.
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                show()
            }
        }

        // The save is requested after the dialog is shown.
        fragment.viewModel.requestSave(
            document,
            CallbackApprovalDocumentRef(fragment),
            FailCallbackApprovalRef2(fragment)
        )
    }
}
