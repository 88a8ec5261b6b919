package app.file.action

import app.dialog.EditDialog
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * After a rename from the preview screen, closes the dialog, sends the id and new name as the
 * fragment result, and updates the toolbar title.
 */
class RenameFileSuccessAction(
    private val dialog: EditDialog,
    private val fragment: FilePreviewFragment
) : (ResponseFileOrDir, String) -> Unit {
    override fun invoke(fileOrDir: ResponseFileOrDir, newName: String) {
        dialog.dismiss()
        val values = arrayOf("id" to fileOrDir.id, "fileName" to newName)
        FragmentActions.setResult(fragment, FilePreviewFragment::class.java.simpleName, androidx.core.os.bundleOf(*values))
        // The toolbar takes the name the user typed, not a value read back from the server.
        fragment.binding?.viewTopSubNavigationBar?.title?.text = newName
        fragment.activity?.let { it.showSnackbar(fragment.getString(R.string.message_success_change_name, newName)) }
    }
}
