package kr.co.solvemex.office.ui.hr

import android.content.Context
import app.network.NetworkCallback
import app.repository.HrTimeCheckRepository
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace

/**
 * All behaviour is inherited from BaseWorkPlaceViewModel.
 */
class WorkPlaceRegisterViewModel(
    workPlaceRepository: HrTimeCheckRepository
) : BaseWorkPlaceViewModel(workPlaceRepository) {

    /** Registers a new place (`POST gps/locations`); [onResult] gets whether it went. */
    fun register(request: RequestWorkPlace, onResult: (Boolean) -> Unit) =
        workPlaceRepository.hrTimeCheckService.createGpsWorkPlace(BaseRequest(request))
            .enqueue(ResultCallback(onResult, workPlaceRepository.context))

    /** Replaces the place [id] (`PUT gps/locations/{id}`); [onResult] gets whether it went. */
    fun update(id: String, request: RequestWorkPlace, onResult: (Boolean) -> Unit) =
        workPlaceRepository.hrTimeCheckService.updateWorkPlace(id, BaseRequest(request))
            .enqueue(ResultCallback(onResult, workPlaceRepository.context))

    /** The shown place as a request body, or null while it has no location yet. */
    fun updateWorkPlace(): RequestWorkPlace? = workPlace.value?.takeIf { it.isHaveLocationInfo }?.run {
        RequestWorkPlace(globalWorkPlaceId, globalWorkPlaceName, title, address, lat, lng, range)
    }

    class ResultCallback(private val onResult: (Boolean) -> Unit, context: Context) : NetworkCallback<Void>(context) {
        override fun onSuccess(result: Void?) = onResult(true)

        override fun onError(code: Int, title: String?, message: Any?) = onResult(false)
    }
}
