/*
 * Answers the folder-tree adapter's row questions for ApproverSelectFragment. Check state, enabled
 * state, selection on expand and the per-node selected count all come from the parent's view
 * model, and the search text comes from the parent's search field. Clicking a department toggles
 * its node and may scroll the list to show the new children.
 */
package app.mail.select

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu2.CheckableParentViewHolder
import app.tree.TreeItem
import app.tree.TreeNode
import app.tree.collectUserIds
import app.tree.adapter.FolderTreeAdapter

/**
 * searchKeyword is the RecyclerView that holds the FolderTreeAdapter.
 */
class ApproverTreeCallbacks(
    private val searchKeyword: RecyclerView,
    private val parent: ApproverSelectFragment,
) : CheckableParentViewHolder.Listener {

    override val searchText: String
        get() = parent.binding.selectApproverSearchEdit.text.toString()

    override fun isChecked(item: TreeNode<TreeItem>): Boolean {
        return parent.viewModel.isChecked(item)
    }

    /**
     * In employee mode a node is disabled when none of its users is selectable; for example, with
     * users 1 and 2, where 1 is in disabledIds and 2 is selected under another parent, the node is
     * disabled. In department mode a node is disabled only when its own id is in disabledIds.
     */
    override fun isItemEnabled(item: TreeNode<TreeItem>): Boolean {
        val vm = parent.viewModel
        return !(
                if (vm.isEmployeeMode()) {
                    // No user below this node is still selectable
                    item.collectUserIds().none { uid ->
                        val selected = vm.selectedItems[uid]
                        (selected == null || selected.parentNo == item.content.id) &&
                                uid !in vm.disabledIds
                    }
                } else {
                    item.content.id.toLong() in vm.disabledIds
                }
                )
    }

    /**
     * After toggling, an expanded node within two rows of the last visible row scrolls forward by
     * its child count, or by 9 when it has more than 10 children; for example, a node at index 20
     * with 4 children scrolls to 24, and one with 15 children scrolls to 29.
     */
    override fun onItemClick(item: TreeItem.DepartmentTreeItem) {
        val adapter = (searchKeyword.adapter as? FolderTreeAdapter) ?: return
        adapter.findNodeByItem(item)?.apply {
            adapter.toggleNode(this)
            if (this.expanded) {
                // Scroll so that the newly expanded children come into view
                val treeAdapter = this@ApproverTreeCallbacks.parent.binding.selectApproverList.adapter as? FolderTreeAdapter
                if (treeAdapter != null) {
                    val manager = this@ApproverTreeCallbacks.parent.binding.selectApproverList.layoutManager as? LinearLayoutManager
                    if (manager != null) {
                        val lastVisible = manager.findLastVisibleItemPosition()
                        if (treeAdapter.indexOfItem(content) + 2 >= lastVisible) {
                            val size = children.size
                            if (size > 0) {
                                val offset = if (size > 10) 9 else size
                                manager.scrollToPosition(treeAdapter.indexOfItem(content) + offset)
                            }
                        }
                    }
                }
            }
        }
        adapter.removeItem(item)
    }

    /**
     * Expanding flips the selection: in employee mode it applies to all children of the node, and
     * in department mode to the node itself.
     */
    override fun onExpand(item: TreeNode<TreeItem>) {
        with(parent.viewModel) {
            val checked = isChecked(item)
            if (isEmployeeMode()) {
                selectChildren(item, !checked)
            } else {
                updateSelection(item.content, !checked)
            }
        }
    }

    /**
     * Department rows always report 0 selected children.
     */
    override fun getChildCount(item: TreeNode<TreeItem>) =
        if (parent.viewModel.isEmployeeMode()) parent.viewModel.countSelected(item) else 0
}
