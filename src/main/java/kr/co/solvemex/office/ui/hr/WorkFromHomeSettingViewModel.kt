/*
 * Holds the remote work location, which may be null, as observable state. Nothing in this class
 * loads or sets it.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

import app.repository.HrWorkRepository

class WorkFromHomeSettingViewModel(val repository: HrWorkRepository): ViewModel() {

    val remoteWorkLocation: MutableLiveData<ResponseRemoteWorkLocation?> = MutableLiveData()

}
