/*
 * Handles a delete result. True sets a fragment result flagging the work-place list for update,
 * shows a deleted message and closes the sheet; false only shows an error snackbar.
 */
package app.hr.ui

import app.util3.FragmentActions
import android.os.Bundle
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class WorkPlaceDeleteHandler(private val fragment: WorkPlaceFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            FragmentActions.setResult(fragment,
                fragment.javaClass.simpleName,
                Bundle().apply { putBoolean("workPlaceListUpdateFlag", true) }
            )
            fragment.activity?.showSnackbar(fragment.getString(R.string.deleted_work_place))
            fragment.dismissBottomSheet()
        } else {
            fragment.activity?.showSnackbar(R.string.could_not_get_info)
        }
        }
}
