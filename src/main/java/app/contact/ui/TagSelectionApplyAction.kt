/*
 * Reloads the view model's tags for the share type fixed at construction, then runs onDone. Each
 * call makes the getContactTags request before invoking onDone.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.SelectContactTagViewModel
import office.types.ShareType

class TagSelectionApplyAction(
    private val model: SelectContactTagViewModel,
    private val contactType: ShareType,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {
        model.getContactTags(contactType)
        onDone()
    }
}
