package kr.co.solvemex.office.ui.hr

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hr.WeeklyWorkData
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm

class WorkCheckViewModel(val workRepository: HrTimeCheckRepository, val commonRepository: HrWorkRepository) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val workInfoLiveData = MutableLiveData<ResponseWorkInfo>()
    val etcTimeRecordTypesLiveData = MutableLiveData<List<ResponseETCTimeRecordType>>()
    val timeRecordLiveData = MutableLiveData<WeeklyWorkData>()

    var myPerm: ResponseMyPerm? = null
    var checkedIn = false
    var canAllowedOutSide = false

    fun requestPostETCTimeRecord(
        etcTimeRecordType: ResponseETCTimeRecordType,
        location: Location,
        onResult: ((String, String)-> Unit)?
    ) {
        // Does nothing until work info has loaded, because its outside-permission flag is sent
        // with the record.
        workInfoLiveData.value?.let { workInfo ->
            viewModelScope
                .launch {
                    workRepository.postETCTimeRecord(
                        etcTimeRecordType, location, workInfo.canAllowedOutSide, WorkInfoCallback(this@WorkCheckViewModel), onResult
                    )
                }
        }
    }

    /**
     * Sets the value directly, so this must be called on the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        this.loadingLiveData.value = isLoading
    }
}
