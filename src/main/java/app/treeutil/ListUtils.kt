/*
 * Searches a forest of nodes in pre-order at any depth; Java reaches it as ListUtils, and no
 * match, or an empty list, gives null.
 */
@file:JvmName("ListUtils")

package app.treeutil

import app.tree.Identifiable
import app.tree.TreeNode

/** The first node, depth first, whose content matches; children are searched before the next sibling. */
fun <T : Identifiable> List<TreeNode<T>>.findNode(predicate: (T) -> Boolean): TreeNode<T>? {
    for (node in this) {
        if (predicate(node.content)) return node
        node.children.findNode(predicate)?.let { return it }
    }
    return null
}
