package app.file.action

import androidx.fragment.app.FragmentActivity
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteSuccessAction(
    private val fragment: FilePreviewFragment,
    private val item: ResponseFileOrDir,
    private val activity: FragmentActivity
) : () -> Unit {
    /**
     * Sends the deleted id as the fragment result, shows the snackbar, then closes the bottom
     * sheet; the activity reference is captured, not looked up.
     */
    override fun invoke() {
        val cls = fragment::class.java
        val values = arrayOf("deleteFileId" to item.id)
        FragmentActions.setResult(fragment, cls.simpleName, androidx.core.os.bundleOf(*values))

        activity.showSnackbar(fragment.getString(R.string.success_delete_file, item.title))
        fragment.dismissBottomSheet()
    }
}
