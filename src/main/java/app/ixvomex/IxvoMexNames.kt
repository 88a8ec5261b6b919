/*
 * Each call appends exactly one new node at the end of the list.
 */
package app.ixvomex

import app.tree.ListItem
import app.tree.TreeNode

/** Adds the row to the side menu's list as a node of its own. */
internal fun ListItem.SelectableItem.MailMenuItem.addItem(items: MutableList<TreeNode<ListItem>>) {
    items.add(TreeNode(this))
}
