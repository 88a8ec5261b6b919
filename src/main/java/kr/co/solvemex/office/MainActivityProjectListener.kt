/*
 * Passes a project click to the current fragment only if it is a BaseNavFragment; unlike the child
 * and sub-header click handlers, it does not call showMainContent first.
 */
package kr.co.solvemex.office

import app.mail.select.BaseNavFragment
import app.sidemenu2.SideMenuProjectViewHolder
import app.tree.ListItem

class MainActivityProjectListener(private val activity: MainActivity) :
    SideMenuProjectViewHolder.ProjectListener {
    override fun onProjectClick(item: ListItem.SelectableItem.ProjectItem) {
        activity.currentFragment?.let {
            (it as? BaseNavFragment<*>)?.onItemClicked(item)
        }
    }
}
