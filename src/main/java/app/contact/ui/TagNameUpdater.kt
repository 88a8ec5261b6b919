/*
 * Renames this tag to the name entered in the edit dialog, giving ContactTagRenameHandler the
 * dialog to finish the UI.
 */
package app.contact.ui

import app.dialog.EditDialog
import kr.co.solvemex.office.db.model.ContactTag

class TagNameUpdater(
        private val listFragment: ContactListFragment,
        private val tag: ContactTag
) : (String, EditDialog) -> Unit {

    override fun invoke(name: String, dialog: EditDialog) {
        with(listFragment) {
            // The label is needed: inside with(listFragment), a bare tag would resolve to the
            // fragment's own tag.
            val id = this@TagNameUpdater.tag.id
            viewModel.renameContactTag(id, name, ContactTagRenameHandler(dialog, this))
        }
    }
}
