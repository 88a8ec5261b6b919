/*
 * A Runnable that finds the nearest HorizontalScrollView above the row and scrolls it fully left.
 */
package task

import android.view.View
import android.widget.HorizontalScrollView

/**
 * Run once the contact's tag chips are laid out: brings a horizontally scrolling tag row back to
 * its first tag. [kind] is the caller's branch number; the contact detail passes 2.
 */
class TagScrollTask(private val owner: Any, private val row: View, private val kind: Int) : Runnable {
    override fun run() {
        // The search starts at the row's parent and climbs to the root.
        var parent = row.parent
        while (parent != null && parent !is HorizontalScrollView) parent = parent.parent
        (parent as? HorizontalScrollView)?.fullScroll(View.FOCUS_LEFT)
    }
}
