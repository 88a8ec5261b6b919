package kr.co.solvemex.office

import app.contact.ui.ContactPage

class MainActivitySyncDataAction(private val activity: MainActivity) : () -> Unit {
    /**
     * Refreshes the contact list only if that fragment is attached, on the UI thread.
     */
    override fun invoke() {
        // Looked up by simple class name: screens are added under their full class name.
        val fragment = activity.findFragment("ContactListFragment") as? ContactPage
        fragment?.let {
            activity.runOnUiThread(ApplyRunnable(it))
        }
    }
}
