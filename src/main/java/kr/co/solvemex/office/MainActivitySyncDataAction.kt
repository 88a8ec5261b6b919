package kr.co.solvemex.office

import app.contact.ui.ContactListFragment

class MainActivitySyncDataAction(private val activity: MainActivity) : () -> Unit {
    /**
     * Refreshes the contact list only if that fragment is attached, on the UI thread.
     */
    override fun invoke() {
        val fragment =
            activity.findFragmentByTag(ContactListFragment::class.simpleName) as? ContactListFragment
        fragment?.let {
            activity.runOnUiThread(ApplyRunnable(it))
        }
    }
}
