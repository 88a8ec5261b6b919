package app.contact.ui

import androidx.core.os.bundleOf
import app.util3.sendFragmentResult

/** The saved contact is read back: the list is told to refresh and the form closes. */
class ContactAddGoAction(private val fragment: ContactAddFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.sendFragmentResult(ContactAddFragment::class.java.simpleName, bundleOf("refresh" to true))
        fragment.parentFragmentManager.popBackStack()
    }
}
