/*
 * Matches a list item whose id equals the view model's current mailbox id.
 */
package app.mail2

import app.tree.ListItem
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel

class ContactIdMatcher(
    private val model: BaseMailListViewModel
): (ListItem) -> Boolean {

    override fun invoke(node: ListItem): Boolean {
        return node.id == model.currentMailBoxId
    }
}
