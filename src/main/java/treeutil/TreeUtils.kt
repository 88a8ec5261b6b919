/*
 * Prepares org trees for the picker: sortTree prunes and orders in place, expandMatched opens the
 * paths to keyword hits, and filterByKeyword returns a pruned tree. A matching node is returned as
 * the same object, so it and its subtree stay shared with the input.
 */
package treeutil

import app.tree.TreeItem
import app.tree.TreeNode

/** The org-tree picker's sorting and keyword search, on trees it may change (copies). */
object TreeUtils {
    /** Department picking: only departments stay, each level in the server's order. */
    fun sortTree(items: List<TreeNode<TreeItem>>) {
        for (node in items) {
            // Only children are pruned; nodes of the top list stay whatever their type.
            node.children.removeAll { it.content !is TreeItem.DepartmentTreeItem }
            node.children.sortBy { it.content.order }
            sortTree(node.children)
        }
    }

    /** Opens every node whose subtree holds a name containing [keyword]; true when one matched. */
    fun expandMatched(items: List<TreeNode<TreeItem>>, keyword: String): Boolean {
        var found = false
        for (node in items) {
            val below = expandMatched(node.children, keyword)
            if (below) node.expanded = true
            // A node opens only for hits below it, not for its own name; an empty keyword matches
            // every name, so every node with children opens.
            if (below || node.content.name.contains(keyword, ignoreCase = true)) found = true
        }
        return found
    }

    /**
     * The nodes whose name contains [keyword], with their whole subtree, and the nodes on the way
     * to them. When picking employees only employee names count.
     */
    fun filterByKeyword(items: List<TreeNode<TreeItem>>, keyword: String, isEmployeeMode: Boolean): List<TreeNode<TreeItem>> =
        items.mapNotNull { node ->
            val matches = node.content.name.contains(keyword, ignoreCase = true) &&
                (!isEmployeeMode || node.content is TreeItem.EmployeeTreeItem)
            if (matches) return@mapNotNull node
            val children = filterByKeyword(node.children, keyword, isEmployeeMode)
            if (children.isEmpty()) null
            else TreeNode(node.content).apply {
                expanded = true
                // Here children is the filtered list, because the local value shadows the new
                // node's own member.
                children.forEach(::addChild)
            }
        }
}
