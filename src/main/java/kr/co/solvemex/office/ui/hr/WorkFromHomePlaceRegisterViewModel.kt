package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseRequest

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.hrwork.RequestRemoteWorkLocation
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

import app.network.NetworkCallback
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository

class WorkFromHomePlaceRegisterViewModel(
    val repository: HrWorkRepository,
    val placeService: HrTimeCheckRepository
) : ViewModel() {

    val workPlaces = MutableLiveData<List<ResponseWorkPlace>>()
    val registerRequest = MutableLiveData<RequestRemoteWorkLocation>()

    var selectedLocation: ResponseRemoteWorkLocation? = null

    /**
     * postValue makes this callable from any thread. Observers see only the latest value if
     * several posts happen before the main thread runs.
     */
    fun setLocation(locationName: String, latitude: Double, longitude: Double) {
        registerRequest.postValue(RequestRemoteWorkLocation(locationName, latitude, longitude))
    }


    /** The location registered so far; it is shown as the request to change. */
    fun requestRemoteWorkLocation(onError: (Int) -> Unit) = repository.requestRemoteWorkLocation({ location ->
        // An empty answer (no name, no coordinates) means none is registered yet.
        selectedLocation = location?.takeUnless { it.isEmpty() }
        val name = location?.locationName ?: return@requestRemoteWorkLocation
        registerRequest.postValue(RequestRemoteWorkLocation(name, location.latitude ?: return@requestRemoteWorkLocation, location.longitude ?: return@requestRemoteWorkLocation))
    }, onError)

    /** The office's work places, drawn on the map beside the home location. */
    fun requestWorkPlaces(onError: (Int) -> Unit) = placeService.requestWorkPlaces({ workPlaces.postValue(it) }, onError)

    /**
     * Sends the chosen location: `POST remote-work-locations` the first time, `PATCH` once one is
     * registered. [onSuccess] gets the message to show, [onError] the server's message.
     */
    fun submitRequest(onSuccess: (Int) -> Unit, onError: (String) -> Unit) {
        val request = registerRequest.value ?: return
        val body = BaseRequest(request)
        val call = if (selectedLocation == null) repository.serverService.createRemoteWorkLocation(body)
        else repository.serverService.saveRemoteWorkLocation(body)
        call.enqueue(object : NetworkCallback<Void?>(repository.context) {
            override fun onSuccess(result: Void?) = onSuccess(R.string.registered_remote_work_location)

            override fun onError(code: Int, title: String?, message: Any?) =
                onError(message?.toString() ?: context.getString(R.string.fail_message))
        })
    }
}
