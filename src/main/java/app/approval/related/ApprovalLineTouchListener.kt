/*
 * Touch listener for a group's handle that calls the adapter's dragHelper.startDrag on
 * ACTION_DOWN.
 */
package app.approval.related

import android.view.MotionEvent
import android.view.View

/**
 * Touching a group's drag handle picks the whole row up at once, without waiting for a long press.
 */
class ApprovalLineTouchListener(
    private val adapter: ApprovalLineAdapter,
    private val holder: ApprovalLineAdapter.ApprovalLineViewHolder
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.dragHelper.startDrag(holder)
        }
        // Returns false so the touch is not consumed and the view still handles it normally.
        return false
    }
}
