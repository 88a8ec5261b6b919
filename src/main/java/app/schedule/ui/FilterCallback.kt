/*
 * Handles a tap on the schedule search suggestion list. It hides the list and closes the search
 * field, then asks the view model to search on the field chosen by the tapped index using the
 * typed text. When that search calls back, the view model's filter state is reset to idle.
 */
package app.schedule.ui

import android.view.View
import app.schedule.model.RegisterState
import app.selection.SearchAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentScheduleBinding

class FilterCallback(val scheduleFragment: ScheduleFragment) : SearchAdapter.SearchListener {
	override fun getText(): String = scheduleFragment.topNavigationBar.searchField.text.toString()
	
	override fun onItemClick(index: Int) {
		(scheduleFragment.binding!! as FragmentScheduleBinding).searchSuggestionList.visibility = View.GONE
		scheduleFragment.closeSearchField()
		val keyword = scheduleFragment.topNavigationBar.searchField.text.toString()
		// An empty field only shows a snackbar, and no search request is made.
		if (keyword.isEmpty())
			scheduleFragment.activity?.showSnackbar(R.string.empty_value)
		else {
			// Index 1 searches titles and 2 searches contents. Any other index, including 0, uses
			// the word filter.
			val filterMethod = when (index) {
				1 -> "filter[title][like]"
				2 -> "filter[content][like]"
				else -> "filter[word][like]"
			}
			scheduleFragment.viewModel.searchScheduleList(filterMethod, keyword, ReloadAction(scheduleFragment))
		}
	}
	
	class ReloadAction(private val scheduleFragment: ScheduleFragment) : () -> Unit {
		override fun invoke() {
			scheduleFragment.viewModel.filterType = RegisterState.Idle
		}
	}
}
