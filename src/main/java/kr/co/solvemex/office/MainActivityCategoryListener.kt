/*
 * Handles a side-menu category click by toggling the category's tree node if it is found, then
 * calling removeItem with the same item.
 */
package kr.co.solvemex.office

import app.sidemenu2.SideMenuCategoryViewHolder
import app.tree.ListItem

class MainActivityCategoryListener(private val activity: MainActivity) :
    SideMenuCategoryViewHolder.CategoryListener {
    override fun onCategoryClick(item: ListItem.CategoryItem) {
        // With no tree adapter the click does nothing.
        val adapter = activity.treeAdapter ?: return

        adapter.findNodeByItem(item)?.let {
            adapter.toggleNode(it)
        }
        adapter.removeItem(item)
    }
}
