/*
 * Checks the folder with getNodeShareable and branches in the callback: on success it runs
 * ShowFileDetailSheetAction for the item, and on an error it shows a message dialog.
 */
package app.file.action

import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Opens the share sheet for the folder once the server says it can be shared; otherwise a notice.
 */
class RequestShareableAction(private val fragment: FileListFragment) : (ResponseFileOrDir) -> Unit {
    override fun invoke(item: ResponseFileOrDir) {
        val repository = fragment.fileListViewModel.repository
        repository.api.getNodeShareable(item.id).enqueue(object : NetworkCallback<Void?>(repository.context) {
            override fun onSuccess(result: Void?) = ShowFileDetailSheetAction(item, fragment)()
            override fun onError(code: Int, title: String?, message: Any?) {
                // The server's message is used only when it is a String; any other payload, or
                // null, falls back to the generic failure text.
                ShowMessageDialogAction(fragment)(message as? String ?: fragment.getString(R.string.fail_message))
            }
        })
    }
}
