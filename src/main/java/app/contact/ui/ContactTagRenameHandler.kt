/*
 * Applies a finished tag rename: closes the dialog, confirms with a snackbar, and updates the
 * stored tag name, the side menu entry and, if that tag is the active filter, the toolbar
 * subtitle.
 */
package app.contact.ui

import app.dialog.EditDialog
import app.tree.ListItem
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ContactTagRenameHandler(
    private val dialog: EditDialog,
    private val listFragment: ContactListFragment
) : (String, String) -> Unit {

    override fun invoke(tagId: String, name: String) {
        dialog.dismiss()
        listFragment.activity?.showSnackbar(R.string.contact_messages_rename_success)
        // A null lookup result leaves the view model untouched.
        listFragment.viewModel.getContactTag(tagId)?.name = name
        listFragment.sideMenuAdapter?.apply {
            val node = findNodeById(tagId)
            (node?.content as? ListItem.SelectableItem.MailMenuItem)?.let {
                it.title = name
                removeItem(node!!.content)
            }
            if (listFragment.viewModel.filterType.value == tagId) {
                listFragment.topNavigationBar!!.subtitle.text = name
            }
        }
    }
}
