package app.repository

import app.tree.TreeItem
import app.tree.TreeNode

object MailItemTypeFilter : (TreeNode) -> Boolean {
    override fun invoke(it: TreeNode): Boolean {
        // Keeps only nodes whose content is a DepartmentTreeItem.
        return it.content is TreeItem.DepartmentTreeItem
    }
}
