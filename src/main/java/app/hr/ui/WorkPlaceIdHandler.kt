/*
 * Deletes the view model's current work place when invoked; with no current work place it shows
 * the fail snackbar instead, if still attached.
 */
package app.hr.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R

class WorkPlaceIdHandler(private val fragment: WorkPlaceFragment): (Int) -> Unit {
    override fun invoke(id: Int) {
        val workPlaceId:String = fragment.viewModel.workPlace.value?.id
            ?: return (fragment.activity ?: return).showSnackbar(R.string.fail_message)

        fragment.viewModel.delete(workPlaceId,WorkPlaceDeleteHandler(fragment))
    }
}
