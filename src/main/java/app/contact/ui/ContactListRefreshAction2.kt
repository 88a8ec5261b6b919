/*
 * Resets paging before calling loadContacts, then runs onDone after both calls.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactListViewModel

internal class ContactListRefreshAction2(private val viewModel: ContactListViewModel, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.resetPaging()
        viewModel.loadContacts()
        onDone()
    }
}
