package app.util

import app.tree.Identifiable
import app.tree.TreeNode

/** The first node, depth first, whose content matches. */
fun <T : Identifiable> List<TreeNode<T>>.findInTree(predicate: (T) -> Boolean): TreeNode<T>? {
    for (node in this) {
        if (predicate(node.content)) return node
        node.children.findInTree(predicate)?.let { return it }
    }
    return null
}
