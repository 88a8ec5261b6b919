/*
 * On every scroll, sets the visibility of the menu list's up and down arrows from the menu size
 * held in the view model.
 */
package kr.co.solvemex.office

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainActivityScrollListener(private val activity: MainActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A null menu counts as 0 items, which hides both arrows.
        val itemSize = activity.viewModel.mutableMenuLiveData.value?.size ?: 0
        //row size가 5개 미만일 경우 숨김
        if (itemSize < 5) {
            activity.binding.ivScrollDown.visibility = View.GONE
            activity.binding.ivScrollUp.visibility = View.GONE
            return
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Arrows use INVISIBLE rather than GONE at the ends, so the space they take up is kept.
        activity.binding.ivScrollUp.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // With 10 items, a last fully visible index of 9 gives 9 + 1 == 10, so the down arrow
        // becomes invisible.
        activity.binding.ivScrollDown.visibility =
            if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == itemSize
            ) View.INVISIBLE else View.VISIBLE
    }
}
