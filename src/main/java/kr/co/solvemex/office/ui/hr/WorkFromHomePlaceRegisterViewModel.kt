package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.hrwork.RequestRemoteWorkLocation
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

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
        selectedLocation = location
        val name = location?.locationName ?: return@requestRemoteWorkLocation
        registerRequest.postValue(RequestRemoteWorkLocation(name, location.latitude ?: return@requestRemoteWorkLocation, location.longitude ?: return@requestRemoteWorkLocation))
    }, onError)

    /** The office's work places, drawn on the map beside the home location. */
    fun requestWorkPlaces(onError: (Int) -> Unit) = placeService.requestWorkPlaces({ workPlaces.postValue(it) }, onError)
}
