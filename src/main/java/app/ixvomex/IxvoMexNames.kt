package app.ixvomex

import app.board.model.MailBox
import app.board.model.MailItem
import app.mail3.MailListAdapter
import app.tree.ListItem
import app.tree.TreeNode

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

/** The users behind the mail's managers and comments, by user number. */
internal val MailItem.users get() = userMap

internal fun MailListAdapter.getSelectedMailIds() = getEmails()
