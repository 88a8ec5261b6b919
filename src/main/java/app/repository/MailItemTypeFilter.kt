package app.repository

import app.tree.TreeItem
import app.tree.TreeNode

object MailItemTypeFilter : (TreeNode<TreeItem>) -> Boolean {
    /** The object itself, under the name the tree sort reads. */
    val instance get() = this

    override fun invoke(it: TreeNode<TreeItem>): Boolean {
        // Keeps only nodes whose content is a DepartmentTreeItem.
        return it.content is TreeItem.DepartmentTreeItem
    }
}
