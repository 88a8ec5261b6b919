/*
 * A stateless predicate that is true only for nodes whose content is a DepartmentTreeItem.
 */
package app.repository

import app.tree.TreeItem
import app.tree.TreeNode

object MailItemTypeFilter : (TreeNode<TreeItem>) -> Boolean {
    override fun invoke(it: TreeNode<TreeItem>): Boolean {
        return it.content is TreeItem.DepartmentTreeItem
    }
}
