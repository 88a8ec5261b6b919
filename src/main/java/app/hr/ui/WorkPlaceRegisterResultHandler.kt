package app.hr.ui

import androidx.core.os.bundleOf
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R

internal class WorkPlaceRegisterResultHandler(
    private val fragment: WorkPlaceRegisterFragment
) : Function1<Boolean, Unit> {

    /**
     * On success, flags the work place list for refresh, confirms to the user and closes the screen; on
     * failure it stays on screen.
     */
    override fun invoke(result: Boolean) {
        if (result) {
            val className = fragment.javaClass.simpleName
            val bundleOf = bundleOf(
                "workPlaceListUpdateFlag" to true
            )
            FragmentActions.setResult(fragment, className, bundleOf)
            fragment.activity?.let {
                it.showSnackbar(fragment.getString(R.string.registered_work_place))
            }
            fragment.dismissBottomSheet()
        } else {
            fragment.activity?.let { it.showSnackbar(R.string.fail_work_place_register) }
        }
    }
}
