/*
 * Supplies drag behaviour for the menu list. Dragging is allowed only in edit mode, and each move
 * is applied to a copy stored in menuCache. When the drag finishes, the cache is posted to the
 * menu LiveData and then cleared.
 */
package kr.co.solvemex.office

import app.support.SwipeDragCallback
import java.util.Collections

class MainActivitySwipeActions(private val activity: MainActivity) : SwipeDragCallback.SwipeActions {
    override fun isDragEnabled(): Boolean {
        return activity.isEditMode()
    }

    override fun onMove(source: Int, target: Int) {
        //drag & swipe시 메뉴 copy
        val copyMenu = (activity.viewModel.menuCache ?: activity.viewModel.mutableMenuLiveData.value)
            ?.map { it.copy() }?.toMutableList()

        var notifyChanged = false
        // Moves build on menuCache while a drag is running, so steps add up. Every step copies the
        // items, so the posted list is never changed in place. A target beyond the list skips both
        // the move and the notify.
        if (copyMenu != null && copyMenu.size > target) {
            val sourceMenu = copyMenu[source]
            val targetMenu = copyMenu[target]

            // Adjacent swaps move a single item: moving source 1 to target 3 turns [A,B,C,D] into
            // [A,C,D,B].
            if (source < target) {
                var i = source
                while (i < target) {
                    Collections.swap(copyMenu, i, i + 1)
                    i++
                }
            } else {
                var i = source
                while (i >= target + 1) {
                    Collections.swap(copyMenu, i, i - 1)
                    i--
                }
            }

            notifyChanged = true
            activity.viewModel.menuCache = copyMenu
        }
        if (notifyChanged) {
            activity.binding.rvMenu.adapter?.notifyItemMoved(source, target)
        }
    }

    override fun onSwiped(position: Int) {}

    override fun onDragFinished() {
        val model = activity.viewModel
        val menuCache = model.menuCache
        // If no move happened, there is no cache, and nothing is posted.
        if (menuCache != null) {
            model.mutableMenuLiveData.postValue(menuCache)
            model.menuCache = null
        }
    }
}
