/*
 * Handles the text confirmed in an EditDialog for a tag by starting TagNameExistCheck on the list
 * fragment's view model scope with the tag's label and the input.
 */
package app.contact.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.dialog.EditDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.db.model.ContactTag

internal class TagCreateCallback(
    private val owner: ContactListFragment,
    private val tag: ContactTag,
    private val fragment: FragmentActivity
) : Function2<String, EditDialog, Unit> {

    override fun invoke(input: String, dialog: EditDialog) {
        val viewModel = this.owner.viewModel
        // The check runs on Dispatchers.IO, so TagDialogConfirmCallback must move the result back
        // to the UI thread before touching the dialog.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = TagNameExistCheck(TagDialogConfirmCallback(this.fragment, dialog, input), viewModel, this.tag.label, input))
    }
}
