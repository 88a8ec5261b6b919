/*
 * Fetches the registered work places for a list screen. The caller's callback goes straight to the
 * repository with a null error handler, so the list arrives only through that callback.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

import app.repository.HrTimeCheckRepository

class WorkPlaceManagementViewModel(val placeService: HrTimeCheckRepository) : ViewModel() {
    val workPlaces = MutableLiveData<List<ResponseWorkPlace>>()

    /** Loads the registered work places (`GET gps/locations`). */
    fun getWorkPlaceList(onLoaded: (List<ResponseWorkPlace>) -> Unit) = placeService.requestWorkPlaces(onLoaded, null)
}
