/*
 * Sizes the work-status calendar to fill the space between the header's bottom edge plus the
 * bottom-navigation height and the bottom layout. It then applies the current expand mode to the
 * view and to both the day and month binders. A missing expand state falls back to EXPAND. Child
 * positions are only valid after layout, so this work runs at once if the root is already laid
 * out, and otherwise inside a one-shot layout listener.
 */
package app.hr.ui

import android.view.View
import androidx.core.view.ViewCompat
import app.util3.getScreenSize
import calendar.ui.ExpandMode
import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding

private suspend fun WorkStatusFragment.CalendarHeightCoroutine() {
    // A missing context or navigation height counts as 0.
    val screenHeight = context?.getScreenSize()?.height ?: 0
    val bottomNavHeight = getBottomNavigationHeight() ?: 0

    val root = binding.root as View
    if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) { // should check isLaidOut and isLayoutRequested because of view initialize
        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so the height is computed once and not on
                // every later layout pass.
                view.removeOnLayoutChangeListener(this)
                val top = binding.headerLayout.bottom + bottomNavHeight
                // For example, a 2000 px screen with a header bottom of 300, a navigation height
                // of 150 and a bottom layout of 400 gives 2000 - (450 + 400) = 1150.
                expandedHeight = screenHeight - (top + binding.bottomLayout.root.height)
                binding.calendarLayout.maxHeight = expandedHeight
                applyViewType(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
                dayBinder.setExpandMode(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
                monthBinder.setExpandMode(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
            }
        })
    } else {
        val top = binding.headerLayout.bottom + bottomNavHeight
        expandedHeight = screenHeight - (top + binding.bottomLayout.root.height)
        binding.calendarLayout.maxHeight = expandedHeight
        applyViewType(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
        dayBinder.setExpandMode(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
        monthBinder.setExpandMode(viewModel.expandStateLiveData.value ?: ExpandMode.EXPAND)
    }
}
