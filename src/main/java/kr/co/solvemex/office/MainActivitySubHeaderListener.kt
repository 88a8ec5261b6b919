/*
 * Handles a sub-header click by first showing the main content, then passing the item to the
 * current fragment if it is a BaseNavFragment.
 */
package kr.co.solvemex.office

import app.mail.select.BaseNavFragment
import app.sidemenu2.SideMenuSubHeaderHolder
import app.tree.ListItem

class MainActivitySubHeaderListener(
    private val activity: MainActivity
) : SideMenuSubHeaderHolder.OnItemClickListener {
    override fun onItemClick(item: ListItem.SelectableItem.SubHeaderItem) {
        activity.showMainContent()
        activity.currentFragment?.let {
            (it as? BaseNavFragment<*>)?.onItemClicked(item)
        }
    }
}
