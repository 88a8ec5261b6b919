/*
 * OK handler for the trash dialog: it ignores the button index, empties the trash, then lets
 * ContactDeleteCountToast refresh and report.
 */
package app.contact.ui

import android.content.Context

internal class ContactDeleteRequest(private val fragment: ContactListFragment, private val context: Context, private val deletableCount: Int) : (Int) -> Unit {
    override fun invoke(which: Int) {
        fragment.viewModel.deleteTrash(ContactDeleteCountToast(fragment, context, deletableCount))
    }
}
