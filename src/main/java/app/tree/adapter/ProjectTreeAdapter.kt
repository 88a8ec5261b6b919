/*
 * Adapter that shows a mutable TreeItem tree through TreeNodeAdapter's displayNodes, building
 * DepartmentViewHolder rows for parents and TreeChildViewHolder rows for children, each with its
 * own listener. The item's viewType picks the holder, and indexOfItem locates a shown row by id
 * and parent number.
 */
package app.tree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.sidemenu2.DepartmentViewHolder
import app.sidemenu2.TreeChildViewHolder
import app.sidemenu2.TreeViewHolder
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemTreeChildBinding
import kr.co.solvemex.office.databinding.ItemTreeParentBinding

internal class ProjectTreeAdapter(
    nodes: MutableList<TreeNode<TreeItem>>,
    private val parentListener: DepartmentViewHolder.Listener,
    private val childListener: TreeChildViewHolder.TreeChildListener
) : TreeNodeAdapter<TreeItem, TreeViewHolder<TreeItem, *>>(nodes){

    override fun getItemViewType(position: Int): Int {
        return displayNodes[position].content.viewType
    }
    override fun onBindViewHolder(holder: TreeViewHolder<TreeItem, *>, position: Int) {
        holder as TreeViewHolder<TreeItem, *>
        holder.bindNode(displayNodes[position])
    }

    /**
     * Non-empty payloads redraw department rows with bind; any other case goes to super, which
     * ends in the two-argument onBindViewHolder above and bindNode.
     */
    override fun onBindViewHolder(holder: TreeViewHolder<TreeItem, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is DepartmentViewHolder) {
            (holder as TreeViewHolder<TreeItem, *>).bind(displayNodes[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder<TreeItem, *> {
        // Unknown view types throw, so every TreeItem shown here must report one of the two tree
        // layouts as its viewType.
        return when (viewType) {
            R.layout.item_tree_parent -> DepartmentViewHolder(
                ItemTreeParentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parentListener
            )
            R.layout.item_tree_child -> TreeChildViewHolder(
                ItemTreeChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                childListener
            )
            else -> throw RuntimeException("ViewType 이 적합하지 않습니다.")
        }
    }

    /**
     * Returns the first shown row with the same id and parentNo, or -1 if the item is absent or
     * hidden under a collapsed parent.
     */
    fun indexOfItem(item: TreeItem): Int {
        return displayNodes.indexOfFirst { it.content.id == item.id && it.content.parentNo == item.parentNo }
    }

}
