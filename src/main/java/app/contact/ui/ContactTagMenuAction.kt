/*
 * Routes a tag menu choice, where the argument must be an Int menu id; R.id.menu_delete calls
 * deleteContactTag with TagDeleteSuccessAction.
 */
package app.contact.ui

import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.ContactTag

class ContactTagMenuAction(
    private val fragment: ContactListFragment,
    private val contactTag: ContactTag
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val menuId = p1 as Int
        if (menuId == R.id.menu_delete) {
            fragment.viewModel.deleteContactTag(
                contactTag.id,
                TagDeleteSuccessAction(fragment)
            )
        } else {
            // Every id other than menu_delete ends up here, calling deleteTag with
            // TagDeleteFailureAction as the callback.
            fragment.viewModel.deleteTag(
                contactTag.id,
                TagDeleteFailureAction(fragment)
            )
        }
    }
}
