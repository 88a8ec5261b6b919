/*
 * Holds the state of a work-check screen: work info, extra time-record types, weekly records and a
 * loading flag as LiveData, plus permission and device flags. Most methods start one repository
 * request or viewModelScope coroutine and pass this view model to a handler that writes the answer
 * back. Both time-record posts need workInfoLiveData to be loaded first and send nothing without
 * it.
 */
package kr.co.solvemex.office.ui.hr

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance.WorkRecordType
import app.hr.WeeklyWorkData
import app.hr.ui.SetTimeRecordsCallback
import app.hr.ui.WorkCheckFlagSetter
import app.hr.ui.WorkCheckFlagSetter2
import app.hr.ui.WorkCheckHandler
import app.hr.ui.WorkCheckMyPermCoroutine
import app.hr.ui.loadWeeklyWorkData
import app.hr.ui.requestPostTimeRecord
import app.repository.AccountKeyHandler
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm

/**
 * workRepository serves the time-check calls; commonRepository serves only the remote work
 * location usage.
 */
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
        onResult: (String?, String?) -> Unit
    ) {
        // Sends nothing while work info is unloaded. The loaded canAllowedOutSide travels with the
        // record, and this package's WorkInfoCallback receives the refreshed work info.
        workInfoLiveData.value?.let { workInfo ->
            viewModelScope
                .launch {
                    workRepository.requestPostETCTimeRecord(
                        etcTimeRecordType, location, workInfo.canAllowedOutSide, WorkInfoCallback(this@WorkCheckViewModel), onResult
                    )
                }
        }
    }

    /** Posts a start or end of work; nothing is sent until work info has loaded. */
    fun postTimeRecord(type: WorkRecordType, location: Location, success: () -> Unit, failure: (String?, String?) -> Unit) {
        val info = workInfoLiveData.value ?: return
        viewModelScope.launch { requestPostTimeRecord(type, location, info, success, failure) }
    }

    /**
     * Uses app.hr.ui.WorkInfoCallback, a different class from the WorkInfoCallback in this package
     * that is used above.
     */
    fun loadWorkInfoData() = workRepository.requestWorkInfo(app.hr.ui.WorkInfoCallback(this))

    /** Commute managers get the work place menu entry. */
    fun checkIsCommuteManager() = workRepository.checkIsCommuteManager(WorkCheckFlagSetter(this))

    fun getWeekRecords() {
        viewModelScope.launch { WorkCheckMyPermCoroutine(this@WorkCheckViewModel) }
    }

    /** The work-from-home menu entry is offered while the remote work location service is in use. */
    fun getHrHomePage() = commonRepository.requestRemoteWorkLocationUsage(WorkCheckFlagSetter2(this))

    fun getTimeRecordTypeList(onLoaded: (List<ResponseETCTimeRecordType>) -> Unit) =
        workRepository.requestTimeRecordTypes(SetTimeRecordsCallback(this, onLoaded))

    /** Checks that the stored account key still belongs to this device. */
    fun checkWorkInfo() = workRepository.validateAccountKey(WorkCheckHandler({}, this))

    fun loadWeeks(startDate: String, endDate: String) {
        // Runs in viewModelScope, so loading stops when the view model is cleared.
        viewModelScope.launch { loadWeeklyWorkData(this@WorkCheckViewModel, startDate, endDate) }
    }

    /** Registers this phone as the work-check device. */
    fun getAccountKey(onResult: (Boolean) -> Unit) {
        workRepository.hrTimeCheckService.createAccountAuth()
            .enqueue(AccountKeyHandler(WorkCheckHandler(onResult, this), workRepository.context))
    }

    fun setLoading(isLoading: Boolean) {
        // Sets the value synchronously, so call it on the main thread.
        this.loadingLiveData.value = isLoading
    }
}
