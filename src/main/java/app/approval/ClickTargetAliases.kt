package app.approval

import app.mail.select.ApproverSelectFragment
import app.mail3.MailListAdapter

/*
 * Members the shared click listeners of this package read on other screens' classes, worked out
 * from what those classes hold. A member of the same name, once added, takes precedence.
 */

internal val MailListAdapter.selectedCount: Int get() = selectedItems.size

/** Leaves the selection screen, as its back button does. */
internal fun ApproverSelectFragment.close() {
    activity?.onBackPressed()
}
