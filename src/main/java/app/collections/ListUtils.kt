package app.collections

import app.tree.Identifiable
import app.tree.TreeNode
import util.findNode

/** Searches over trees of side menu nodes, as the Java observers call them. */
object ListUtils {
    /** The first node, depth first, whose content matches [predicate], or null. */
    @JvmStatic
    fun <T : Identifiable> find(nodes: List<TreeNode<T>>, predicate: (T) -> Boolean): TreeNode<T>? =
        nodes.findNode(predicate)
}
