/*
 * Finishes a work place edit in the register fragment. On success, it returns the updated place to
 * the listening screen, shows a confirmation snackbar and closes the bottom sheet. On failure, the
 * sheet stays open and only an error snackbar appears.
 */
package app.hr.ui

import android.os.Bundle
import app.util3.FragmentActions
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

class WorkPlaceUpdateHandler(
    val fragment: WorkPlaceRegisterFragment,
    val workPlaceName: String,
    val workPlace: RequestWorkPlace
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val success = p1 as Boolean
        if (success) {
            // The result key is the fragment's class simple name, so only a listener registered
            // under WorkPlaceRegisterFragment's name receives the bundle.
            val simpleName = fragment.javaClass.simpleName
            // The returned place pairs the edited name with the request that was sent, so the
            // caller can update its row without fetching again.
            val parcelable = ResponseWorkPlace(workPlaceName, workPlace)
            FragmentActions.setResult(
                fragment,
                simpleName,
                Bundle().apply {
                    putParcelable("updatedWorkPlace", parcelable)
                }
            )

            fragment.activity?.showSnackbar(fragment.getString(R.string.updated_work_place))
            fragment.dismissBottomSheet()
        } else {
            fragment.activity?.showSnackbar(R.string.error_unknown_request)
        }
    }
}
