/*
 * A generic tree node that wraps Identifiable content with a parent link, a child list, an
 * expansion flag and a cached depth. addChild links both directions, clone deep-copies the subtree
 * while sharing the content, and extension functions walk a subtree to count employees or collect
 * their numeric ids. Parcelize writes only the constructor property content, so parent, children
 * and expanded are not restored from a Parcel.
 */
package app.tree

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TreeNode<T: Identifiable> constructor(
        @JvmField
        val content: T,
): Parcelable, Cloneable {

    var parent: TreeNode<T>? = null
    @JvmField
    val children: MutableList<TreeNode<T>> = mutableListOf()

    // Depth from the root; computed on first access and cached
    var level: Int = -1
        get() {
            // A node with no parent is level 0. Otherwise the value is cached, so it stays stale
            // if the node is later moved to another parent. For example, root is 0, child is 1 and
            // grandchild is 2.
            if (parent == null) {
                field = 0
            } else {
                if (field == -1) {
                    field = parent?.let { it.level + 1 } ?: 0
                }
            }
            return field
        }

    var expanded: Boolean = true

    /**
     * The child is not removed from any previous parent's list.
     */
    fun addChild(child: TreeNode<T>) {
        children.add(child)
        child.parent = this
    }

    fun addChildren(children: List<TreeNode<T>>) {
        children.forEach { child ->
            addChild(child)
            child.parent = this
        }
    }

    /**
     * The copy has no parent and shares the same content object. Its children are cloned
     * recursively and re-parented to the copy through addChild.
     */
    public override fun clone(): TreeNode<T> {
        return TreeNode(
                content = content,
        ).apply {
            expanded = this@TreeNode.expanded
            this@TreeNode.children.forEach { child -> addChild(child.clone()) }
        }
    }

    fun hasChildren(): Boolean = children.isNotEmpty()

    /**
     * Returns the new state, so true means the node is now expanded.
     */
    fun toggleExpanded(): Boolean {
        expanded = !expanded
        return expanded
    }

    /**
     * Only the parent's content is printed, so printing does not climb the tree. Children are
     * printed recursively.
     */
    override fun toString(): String {
        return "TreeNode{" +
                "content=" + content +
                ", parent=" + parent?.content?.toString() +
                ", childList=" + children +
                ", isExpand=" + expanded +
                '}'
    }
}

/**
 * The employees in this department's subtree; a node met twice (through [visited]) counts once.
 */
fun TreeNode<TreeItem>.countDescendants(visited: MutableSet<TreeNode<TreeItem>>): Int =
        children.sumOf { child ->
            if (!visited.add(child)) 0
            else (if (child.content is TreeItem.EmployeeTreeItem) 1 else 0) + child.countDescendants(visited)
        }

/** The numbers of the employees in this node's subtree, the node included. */
fun TreeNode<TreeItem>.collectUserIds(): List<Long> =
        listOfNotNull((content as? TreeItem.EmployeeTreeItem)?.id?.toLongOrNull()) + children.flatMap { it.collectUserIds() }
