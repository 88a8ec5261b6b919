/*
 * Connects department rows in the organization tree to the fragment. It reads the search text from
 * the top bar. A click toggles the matching node and scrolls its children into view.
 */
package app.hr.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu2.DepartmentViewHolder
import app.tree.TreeItem
import app.tree.TreeNode
import app.tree.adapter.ProjectTreeAdapter

class SearchListBridge(
	private val recyclerView: RecyclerView,
	private val fragment: OrganizationFragment
) : DepartmentViewHolder.Listener {
	override val searchText: String get() {
		return fragment.topNavigationBar.searchField.text.toString()
	}

	override fun onItemClick(item: TreeItem.DepartmentTreeItem) {
		// Clicks are ignored until the list holds a ProjectTreeAdapter.
		val adapter = recyclerView.adapter as? ProjectTreeAdapter ?: return
		val model = adapter.findNodeByItem(item!!)
		if (model != null) {
			adapter.toggleNode(model)
			finishAdapterWhenScroll(model)
		}
		adapter.removeItem(item)
	}

	// Scrolls so that the children of a freshly expanded node come into view
	private fun finishAdapterWhenScroll(model: TreeNode<TreeItem>?) {
		// Only a node that has just expanded causes a scroll.
		if (model!!.expanded) {
			val adapter = fragment.binding.recyclerView.adapter as? ProjectTreeAdapter
			adapter?.let ltLabel@ { treeAdapter ->
				val temp = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager ?: return@ltLabel
				val lastVisible = temp.findLastVisibleItemPosition()
				// The +2 lets the scroll start when the node sits on, or just above, the last
				// visible row.
				val index = treeAdapter.indexOfItem(model.content) + 2
				if (index >= lastVisible) {
					var addSize = model.children.size
					if (addSize > 0) {
						if (model.children.size > 10) {
							// At most nine child rows are scrolled past.
							addSize = 9
						}
						addSize += treeAdapter.indexOfItem(model.content)
						// Example: the node is at index 5 and the last visible row is 6, so 7 ≥ 6.
						// With 15 children the target is 9+5=14, and with 3 children it is 3+5=8.
						temp.scrollToPosition(addSize)
					}
				}
			}
		}
	}
}
