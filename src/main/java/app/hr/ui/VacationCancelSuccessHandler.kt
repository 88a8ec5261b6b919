package app.hr.ui

import androidx.core.os.bundleOf
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * After a vacation cancel succeeds, shows a snackbar, passes the cancelled document id back as a
 * result, then closes the screen.
 */
internal class VacationCancelSuccessHandler(
    private val fragment: VacationDetailFragment
) : Function1<Long, Unit> {

    override fun invoke(request: Long) {
        // Skipped when the fragment is no longer attached to an activity.
        fragment.activity?.let { it.showSnackbar(fragment.getString(R.string.request_canceled)) }
        val className = fragment.javaClass.simpleName
        val bundleOf = bundleOf(
            "requestVacationCancelDocumentId" to request
        )
        FragmentActions.setResult(fragment, className, bundleOf)
        fragment.dismissBottomSheet()
    }
}
