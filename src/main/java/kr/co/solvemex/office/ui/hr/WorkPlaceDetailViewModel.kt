/*
 * Deletes a work place on the server through the shared work place repository's service. The
 * caller learns only whether the call succeeded; the error code and message are dropped.
 */
package kr.co.solvemex.office.ui.hr

import android.content.Context
import app.network.NetworkCallback
import app.repository.HrTimeCheckRepository

class WorkPlaceDetailViewModel(
    workPlaceRepository: HrTimeCheckRepository
) : BaseWorkPlaceViewModel(workPlaceRepository) {

    /** Deletes the place on the server (`DELETE gps/locations/{id}`); [onResult] gets whether it went. */
    fun delete(id: String, onResult: (Any?) -> Unit) =
        workPlaceRepository.hrTimeCheckService.deleteWorkPlace(id).enqueue(DeleteCallback(onResult, workPlaceRepository.context))

    /**
     * Both outcomes reach onResult as a Boolean typed Any?, so a caller has to compare the value
     * with true or cast it.
     */
    class DeleteCallback(private val onResult: (Any?) -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(result: Void?) = onResult(true)

        override fun onError(code: Int, title: String?, message: Any?) = onResult(false)
    }
}
