/*
 * Passes side-menu child clicks to the current fragment when it is a BaseNavFragment; a plain
 * click first shows the main content, and an action click does not.
 */
package kr.co.solvemex.office

import app.mail.select.BaseNavFragment
import app.sidemenu2.SideMenuChildViewHolder
import app.tree.ListItem

class MainActivityChildListener(private val activity: MainActivity) :
    SideMenuChildViewHolder.ChildListener {
    override fun onChildClick(item: ListItem.SelectableItem.MailMenuItem) {
        activity.showMainContent()

        // Any other fragment type, or no fragment, drops the click.
        activity.currentFragment?.let {
            (it as? BaseNavFragment<*>)?.onItemClicked(item)
        }
    }

    override fun onChildActionClick(item: ListItem.SelectableItem.MailMenuItem) {
        activity.currentFragment?.let {
            (it as? BaseNavFragment<*>)?.onItemActionClicked(item)
        }
    }
}
