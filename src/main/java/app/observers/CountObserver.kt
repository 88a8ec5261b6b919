/*
 * The target is cast without a check, so only a WorkRequestDetailFragment may register this
 * observer.
 */
package app.observers

import androidx.lifecycle.Observer
import app.hr.ui.WorkRequestDetailFragment
import app.util3.goneIfVisible
import app.util3.showIfHidden

/**
 * Follows the approval line count of a request detail screen ([kind] 4, the only one): the expand
 * icon is offered only when there are more than the three lines shown folded.
 */
class CountObserver(private val target: Any, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        val fragment = target as WorkRequestDetailFragment<*, *>
        // Example: a count of 3 hides the icon, and 4 shows it.
        fragment.binding.expandIcon.apply { if (value > 3) showIfHidden() else goneIfVisible() }
    }
}
