/*
 * Loads more place search results as the list scrolls, reusing the current search text. Each
 * failure shows a snackbar with the returned message or the generic fail message.
 */
package app.hr.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.support.EndlessScrollListener
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class WorkPlaceScrollListener(
	manager: LinearLayoutManager,
	private val fragment: WorkPlaceSearchFragment
) : EndlessScrollListener(manager) {
	override fun isLoading(): Boolean {
		// True only when both isKeywordEnd and isAddressEnd are set. If either is false, this
		// returns false.
		return fragment.viewModel.isKeywordEnd && fragment.viewModel.isAddressEnd
	}

	override fun loadMore() {
		// Reads the live field text, so an edited query is used for the next page.
		val keyword = fragment.topNavigationBar.searchField.text.toString()
		val handler = WorkPlaceSearchFailHandler(fragment)

		fragment.viewModel.searchPlaces(keyword, handler)
	}

	class WorkPlaceSearchFailHandler(
		 private val fragment: WorkPlaceSearchFragment
	): Function1<String?, Unit> {
		override fun invoke(value: String?) {
			fragment.activity?.let {
				it.showSnackbar(value ?: fragment.getString(R.string.fail_message))
			}
		}
	}
}
