package treesearch

import app.tree.Identifiable
import app.tree.TreeNode
import app.util.findInTree

/** Searches a tree of nodes. */
object TreeSearch {
    /** The first node, depth first, whose content matches [predicate]. */
    fun <T : Identifiable> find(nodes: List<TreeNode<T>>, predicate: (T) -> Boolean): TreeNode<T>? = nodes.findInTree(predicate)
}
