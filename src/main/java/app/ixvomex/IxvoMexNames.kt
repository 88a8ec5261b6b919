package app.ixvomex

import app.board.model.Attachment
import app.board.model.MailBox
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel

// The names the shared-mail screens read the mail models under.

/** all_, inbox_ and sent_ labels (and the system boxes) are the fixed folders of an account. */
internal val MailBox.isCustomFolder get() = isCustomFolder()

internal var TreeNode<*>.isExpanded
    get() = expanded
    set(value) {
        expanded = value
    }

/** Adds the row to the side menu's list as a node of its own. */
internal fun ListItem.SelectableItem.MailMenuItem.addItem(items: MutableList<TreeNode<ListItem>>) {
    items.add(TreeNode(this))
}

/** An uploaded attachment under the names of the upload response. */
@Suppress("FunctionName")
internal fun Attachment(id: String, name: String, size: Long, isCid: Boolean, mimeType: String) =
    Attachment(id = id, fileName = name, fileSize = size, isCid = isCid, contentType = mimeType)

/** The upload's progress listener: a failure drops the pending entry and reports its code. */
internal fun createProgressListener(viewModel: IxvoMexWriteViewModel, taskId: String, onProgress: (Int) -> Unit) =
    viewModel.createCallback(taskId, errorCallback = onProgress)
