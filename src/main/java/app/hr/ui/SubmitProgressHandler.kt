/*
 * Error callback that replaces the shared dialog with a fresh progress dialog and then submits the
 * vacation request again through the owning fragment.
 */
package app.hr.ui

import android.content.Context
import android.view.WindowManager
import android.widget.ProgressBar
import coroutines.core.DialogHolder
import app.approval.UiUtils
import kr.co.solvemex.office.network.model.hrwork.RequestVacation
import kr.co.solvemex.office.R

class SubmitProgressHandler(
    private val context: Context?,
    private val owner: VacationRequestFragment,
    private val request: RequestVacation
) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        // Without a context no progress dialog is shown, but the request is still submitted below.
        context?.let {
            val progressBar = ProgressBar(it)
            val dialog = UiUtils.createProgressDialog(it, R.color.white_transparent, progressBar, it, progressBar, false)
            // The transparent background and cleared dim flag keep the screen behind visible while
            // the spinner shows.
            dialog.window?.setBackgroundDrawableResource(R.color.white_transparent)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.show()
            // Kept in DialogHolder so a later handler, such as ErrorCodeHandler, can dismiss it.
            DialogHolder.dialog = dialog
        }
        owner.submitVacationRequest(request)
    }
}
