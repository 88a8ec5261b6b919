package app.hr.ui

import app.util3.AnalyticsLogger
import android.os.Bundle

/**
 * Logs the event under the fragment's class name before dismissing, so the log is written while
 * the sheet is still shown.
 */
internal class ScreenCloseAction(private val fragment: PayDetailFragment) : Function0<Unit> {
    override fun invoke() {
        AnalyticsLogger.logEvent(fragment, fragment.javaClass.simpleName, Bundle.EMPTY)
        fragment.dismissBottomSheet()
    }
}
