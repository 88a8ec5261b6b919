/*
 * Posts each received contact to the list fragment on the UI thread; skipped when detached.
 */
package app.contact.ui

import app.common.ResultRunnable
import dto.ContactDto

class ContactDataHandler(
        private val listFragment: ContactListFragment
): (ContactDto) -> Unit {

    override fun invoke(dto: ContactDto) {
        listFragment.activity?.runOnUiThread(ResultRunnable(dto, listFragment, 1))
    }
}
