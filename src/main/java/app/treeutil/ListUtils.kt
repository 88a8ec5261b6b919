package app.treeutil

import app.tree.Identifiable
import app.tree.TreeNode
import util.findNode

/** Searches of the side menu's node trees. */
object ListUtils {

    /** The first node, depth first in list order, whose content [filter] accepts; null when none does. */
    @JvmStatic
    fun <T : Identifiable> findNode(nodes: List<TreeNode<T>>, filter: (T) -> Boolean): TreeNode<T>? =
        nodes.findNode(filter)
}
