/*
 * Holds the work places and the remote work location as LiveData for the screen; this class never
 * sets either value, and keeps its two repositories public for callers.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

class MyLocationViewModel(val repository: HrWorkRepository, val locationRepository: HrTimeCheckRepository):ViewModel() {
    val workPlaces = MutableLiveData<List<ResponseWorkPlace>>()
    val remoteLocation = MutableLiveData<ResponseRemoteWorkLocation>()
}
