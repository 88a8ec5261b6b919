/*
 * Opens a WorkPlaceFragment for a tapped work place, with the item as its "workPlace" parcelable
 * argument and the fragment's simple class name as its tag. The highlight text is always empty.
 */
package app.hr.ui

import android.os.Bundle
import app.adapter.WorkPlaceAdapter
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

internal class WorkPlaceSelectionListener(private val host: WorkPlaceManagementFragment) :
    WorkPlaceAdapter.Listener {
    override fun onPlaceClick(item: ResponseWorkPlace) {
        host.showFragmentWithTag(
            WorkPlaceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("workPlace", item)
                }
            },
            WorkPlaceFragment::class.java.simpleName
        )
    }

    override fun getHighlightText(): String {
        return ""
    }
}
