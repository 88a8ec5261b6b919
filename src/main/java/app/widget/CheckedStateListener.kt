/*
 * Reorders a survey's results when the user checks a sort chip, by telling the read screen's view
 * model which order to use.
 */
package app.widget

import android.view.View
import app.ui.PostReadFragment
import com.google.android.material.chip.ChipGroup

/**
 * The sort chips of a survey's results: the first orders them as the survey lists its answers, the
 * second by how many chose each; with no chip checked the order stays.
 */
class CheckedStateListener(private val fragment: PostReadFragment, private val kind: Int) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Unchecking every chip reports NO_ID, and the order is left as it was.
        if (checkedId == View.NO_ID) return
        val index = group.indexOfChild(group.findViewById(checkedId))
        // Index 0, or a view that is not found (-1), gives order 1; any later chip gives 2.
        fragment.viewModel.sortSurveyResult(if (index <= 0) 1 else 2)
    }
}
