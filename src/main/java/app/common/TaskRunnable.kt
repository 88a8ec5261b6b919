/*
 * Runnable that asks the view model to refresh only while the fragment still has a view, so a late
 * run after the view is gone does nothing.
 */
package app.common

import app.contact.ui.ContactListFragment
import kr.co.solvemex.office.db.model.Contact

/**
 * A contact's star was changed on the server and in the local store: the list reads the store
 * again, on the UI thread.
 */
class TaskRunnable(
    private val fragment: ContactListFragment,
    private val contact: Contact,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.viewModel.refresh()
    }
}
