/*
 * RecyclerView adapter that draws a TreeItem tree from the flattened displayNodes list kept by
 * TreeNodeAdapter. Each row's view type is its item's layout id, which onCreateViewHolder maps to
 * a child holder or a checkable parent holder. Payload updates rebind parent rows lightly, and
 * indexOfItem locates a row by id and parent number.
 */
package app.tree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.sidemenu2.CheckableParentViewHolder
import app.sidemenu2.ChildTreeViewHolder
import app.sidemenu2.TreeViewHolder
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemTreeChildBinding
import kr.co.solvemex.office.databinding.ItemTreeParentBinding

internal class FolderTreeAdapter(
    nodes: List<TreeNode<TreeItem>>,
    private val expandable: Boolean,
    private val parentListener: CheckableParentViewHolder.Listener,
    private val childListener: ChildTreeViewHolder.ChildListener
) : TreeNodeAdapter<TreeItem, TreeViewHolder<TreeItem, *>>(nodes) {

    /**
     * The value doubles as the layout id, so it must be item_tree_child or item_tree_parent, or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return displayNodes[position].content.viewType
    }

    override fun onBindViewHolder(holder: TreeViewHolder<TreeItem, *>, position: Int) {
        (holder as TreeViewHolder<TreeItem, *>).bindNode(displayNodes[position])
    }

    /**
     * Non-empty payloads, such as the Unit sent by removeItem, call bind on parent rows only;
     * other rows and empty payloads go to super, which calls the two-argument onBindViewHolder and
     * bindNode.
     */
    override fun onBindViewHolder(holder: TreeViewHolder<TreeItem, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is CheckableParentViewHolder) {
            (holder as TreeViewHolder<TreeItem, *>).bind(displayNodes[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder<TreeItem, *> {
        return when (viewType) {
            R.layout.item_tree_child -> {
                ChildTreeViewHolder(
                    ItemTreeChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    childListener
                )
            }

            R.layout.item_tree_parent -> {
                // expandable is passed as checkable, so it decides whether parent rows can be
                // checked.
                CheckableParentViewHolder(
                    binding = ItemTreeParentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    checkable = expandable,
                    listener = parentListener,
                )
            }

            else -> throw RuntimeException("ViewType 이 적합하지 않습니다.")
        }
    }

    /**
     * Matching on both id and parentNo tells apart the same id under two parents; returns -1 when
     * no shown row matches, including children of a collapsed parent.
     */
    fun indexOfItem(item: TreeItem): Int {
        return displayNodes.indexOfFirst {
            it.content.id == item.id && it.content.parentNo == item.parentNo
        }
    }
}
