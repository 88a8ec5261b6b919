/*
 * Sorts the children of every given node, and theirs in turn, in place and recursively; the order
 * of the given list itself is left unchanged.
 */
package app.support2

import app.tree.TreeItem
import app.tree.TreeNode

/** Tree order for employee picking. */
object n_2 {
    /** Each level as the organization tree orders it: employees, then departments, each by order. */
    fun J(items: List<TreeNode<TreeItem>>) {
        for (node in items) {
            node.children.sortWith(compareBy({ it.content is TreeItem.DepartmentTreeItem }, { it.content.order }))
            J(node.children)
        }
    }
}
