/*
 * A stateless function object that returns a tree node's content.order as its Int key.
 */
package app.repository

import app.tree.TreeItem
import app.tree.TreeNode

object MailItemKeySelector : (TreeNode<TreeItem>) -> Int {
    override fun invoke(node: TreeNode<TreeItem>): Int {
        return node.content.order
    }
}
