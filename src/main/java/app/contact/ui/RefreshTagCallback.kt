package app.contact.ui

import app.util3.FragmentActions

class RefreshTagCallback(private val fragment: SelectContactTagBottomSheet): Function0<Unit> {

    /**
     * Refreshes tags on the UI thread; the result is sent even when the fragment is detached.
     */
    override fun invoke() {
        fragment.activity?.runOnUiThread(TagSearchClearTask(fragment))
        FragmentActions.setResult(fragment, fragment.javaClass.simpleName, mapOf( "refreshTag" to true ))
    }
}
