/*
 * Open base ViewModel that holds the global work place list and a selected work place.
 * getAllWorkPlaces stores the fetched list before it calls its callback, so the callback can read
 * globalWorkPlaces.value.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.HrTimeCheckRepository

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

open class BaseWorkPlaceViewModel(
    val workPlaceRepository: HrTimeCheckRepository
): ViewModel() {
    val globalWorkPlaces = MutableLiveData<List<ResponseGlobalWorkPlace>>()
    @JvmField
    val workPlace = MutableLiveData<ResponseWorkPlace>()

    /** Loads the global work places for the form's spinner, then runs [onLoaded]. */
    fun getAllWorkPlaces(onLoaded: () -> Unit) = workPlaceRepository.requestGlobalWorkPlaces {
        globalWorkPlaces.value = it
        onLoaded()
    }
}
