/*
 * Posts a refresh result keyed by the add form's simple class name, then pops the form off its
 * parent manager's back stack.
 */
package app.contact.ui

import app.util3.FragmentActions
import androidx.core.os.bundleOf

/** The saved contact is read back: the list is told to refresh and the form closes. */
class ContactAddGoAction(private val fragment: ContactAddFragment) : Runnable {
    override fun run() {
        // Once the form is detached, parentFragmentManager would throw, so nothing runs.
        if (!fragment.isAdded) return
        FragmentActions.setResult(fragment, ContactAddFragment::class.java.simpleName, bundleOf("refresh" to true))
        fragment.parentFragmentManager.popBackStack()
    }
}
