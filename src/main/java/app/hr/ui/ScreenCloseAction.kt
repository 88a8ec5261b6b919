package app.hr.ui

import app.util3.FragmentActions
import android.os.Bundle

/**
 * Sends an empty result under the fragment's class name before dismissing, so it goes out while
 * the sheet is still shown.
 */
internal class ScreenCloseAction(private val fragment: PayDetailFragment) : Function0<Unit> {
    override fun invoke() {
        FragmentActions.setResult(fragment, fragment.javaClass.simpleName, Bundle.EMPTY)
        fragment.dismissBottomSheet()
    }
}
