/*
 * Asks the user to confirm downloading quarantined items with a ChoiceDialog. When the OK button
 * is pressed, a ReloadListLambda passes the captured items to the fragment's downloadItemsFrom.
 */
package app.file.action

import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

internal class ConfirmQuarantineDownloadLambda(
    private val owner: FileListFragment,
    private val items: List<ResponseFileOrDir>
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        // Nothing is shown when the fragment has no context.
        owner.context?.let { ctx ->
            val title = owner.getString(R.string.confirm_download_quarantined)
            val message = owner.getString(R.string.confirm_action_message_download_quarantined)
            val confirm = owner.getString(R.string.download)
            val reloadList = ReloadListLambda(owner, items)
            ChoiceDialog(ctx, title, message = message, okBtnText = confirm, onOkClick = reloadList).show()
        }
    }
}
