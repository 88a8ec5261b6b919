package app.repository

import app.tree.TreeItem
import app.tree.TreeNode

object MailItemKeySelector : (TreeNode) -> Int {
    override fun invoke(node: TreeNode): Int {
        // Assumes the content is a TreeItem; any other content throws ClassCastException.
        return (node.content as TreeItem).order
    }
}
