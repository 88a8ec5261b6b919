/*
 * Supplies the lifecycle coroutine scope of the owner found in the RealTimerView's view tree, or
 * null while no owner is found, such as before the view is attached.
 */
package app.pickers

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kr.co.solvemex.office.ui.views.RealTimerView

class RealTimerOwnerProvider(private val view: RealTimerView) : () -> LifecycleCoroutineScope? {

    override fun invoke(): LifecycleCoroutineScope? {
        return view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycleScope
        }
    }
}
