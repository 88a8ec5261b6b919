/*
 * Handles the work place search list: a tap returns the chosen place as a fragment result and
 * navigates back, and the highlight text comes from the search field.
 */
package app.hr.ui

import app.util3.FragmentActions
import app.adapter.WorkPlaceAdapter
import android.os.Bundle
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

class WorkPlaceCallbacks(
    private val fragment: WorkPlaceSearchFragment
) : WorkPlaceAdapter.Listener {

    override fun onPlaceClick(place: ResponseWorkPlace) {
        // The result key is the fragment's simple class name and the place sits under
        // "searchedWorkPlace", so the receiver must use both.
        FragmentActions.setResult(fragment, fragment.javaClass.simpleName, Bundle().apply {
            putParcelable("searchedWorkPlace", place)
        })

        fragment.navigateBack()
    }

    override fun getHighlightText(): String {
        return fragment.topNavigationBar!!.searchField.text.toString()
    }
}
