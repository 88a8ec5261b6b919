package app.contact.ui

import app.util3.AnalyticsLogger

class RefreshTagCallback(private val fragment: SelectContactTagBottomSheet): Function0<Unit> {

    /**
     * Refreshes tags on the UI thread; the analytics event is logged even when the fragment is
     * detached.
     */
    override fun invoke() {
        fragment.activity?.runOnUiThread(TagSearchClearTask(fragment))
        AnalyticsLogger.logEvent(fragment, fragment.javaClass.simpleName, mapOf( "refreshTag" to true ))
    }
}
