package app.file.action

import androidx.fragment.app.FragmentActivity
import app.util3.AnalyticsLogger
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteSuccessAction(
    private val fragment: FilePreviewFragment,
    private val item: ResponseFileOrDir,
    private val activity: FragmentActivity
) : () -> Unit {
    /**
     * Logs the deleted id, shows the snackbar, then closes the bottom sheet; the activity
     * reference is captured, not looked up.
     */
    override fun invoke() {
        val cls = fragment::class.java
        val values = arrayOf("deleteFileId" to item.id)
        AnalyticsLogger.logEvent(fragment, cls.simpleName, androidx.core.os.bundleOf(*values))

        activity.showSnackbar(fragment.getString(R.string.success_delete_file, item.title))
        fragment.dismissBottomSheet()
    }
}
