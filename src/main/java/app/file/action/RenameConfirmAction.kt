/*
 * Renames the previewed item to the name typed in the dialog, through the preview view model's
 * repository. Of the two outcome actions, only the success path closes the dialog; on error the
 * dialog stays up for another try.
 */
package app.file.action

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class RenameConfirmAction(
    private val fragment: FilePreviewFragment,
    private val item: ResponseFileOrDir,
    private val activity: FragmentActivity
) : (String, EditDialog) -> Unit {
    override fun invoke(name: String, dialog: EditDialog) {
        val model = fragment.viewModel
        model.repository.rename(
            id = item.id,
            name = name,
            onSuccess = RenameResultAction(
                callback = RenameFileSuccessAction(
                    dialog = dialog,
                    fragment = fragment
                ),
                item = item,
                name = name
            ),
            onError = RenameErrorHandler(
                dialog = dialog,
                name = name,
                activity = activity,
                fragment = fragment
            )
        )
    }
}
