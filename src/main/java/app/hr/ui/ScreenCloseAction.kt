package app.hr.ui

import android.os.Bundle
import app.util3.logEvent

/**
 * Logs the event under the fragment's class name before dismissing, so the log is written while
 * the sheet is still shown.
 */
internal class ScreenCloseAction(private val fragment: PayDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent(fragment.javaClass.simpleName, Bundle.EMPTY)
        fragment.dismissBottomSheet()
    }
}
