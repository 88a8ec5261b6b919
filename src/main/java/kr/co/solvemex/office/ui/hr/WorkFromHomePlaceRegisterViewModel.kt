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

}
