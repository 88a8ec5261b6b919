/*
 * Loads the user's alarms page by page from the alarm service and publishes the list built up so
 * far through LiveData. The constructor starts the first request, using the "type" saved-state
 * entry as the service filter. loadMore sets pageOffset to the number of alarms already held and
 * repeats the request. The shared callback replaces or extends the list depending on the offset
 * the server echoes back. hasMore and pageOffset are the paging state that loadAlarms and loadMore
 * share.
 */
package kr.co.solvemex.office.ui.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.repository.MailRepository
import app.repository.OfficeAlarmCallback
import app.repository.OfficeAlarmRepository
import app.repository.ProfileImageRepository
import app.repository.EmptyResponseCallback
import app.board.model.MailBox

import office.types.AppModule

import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

class AlarmListViewModel(
    savedStateHandle: SavedStateHandle,
    private val officeAlarmRepository: OfficeAlarmRepository,
    private val commonRepository: MailRepository,
    val alarmDispatcher: ProfileImageRepository
) : ViewModel() {
    var hasMore: Boolean = true // 다음 데이터 유무 판단
    @JvmField
    var pageOffset: Int = 0 // 마지막 데이터 위치

    val mutableAlarms = MutableLiveData<List<ResponseOfficeAlarm>>()
    val alarms: LiveData<List<ResponseOfficeAlarm>> = mutableAlarms
    /**
     * Searches the current list in order and returns null when nothing has loaded yet or no alarm
     * has that id.
     */
    fun findAlarm(id: Long): ResponseOfficeAlarm? = mutableAlarms.value?.find { it.id == id }

    init {
        // A missing "type" becomes "", which is not the mail module value, so the first load asks
        // for every non-mail service.
        loadAlarms(savedStateHandle.get<String>("type") ?: "")
    }

    fun loadAlarms(serviceFilter: String, pageSize: Int = 20) {
        // Starting again from the first page clears any earlier end-of-list state, so loadMore
        // works again.
        if (pageOffset == 0) hasMore = true

        val onComplete: (BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>) -> Unit = { response ->
            (response.meta as ResponseOfficeAlarmMeta?)?.let {
                // The size is compared with 20 rather than pageSize, so a page of exactly 20
                // alarms keeps hasMore true. A shorter page, or a missing data list, ends paging.
                hasMore = ((response.data as List<ResponseOfficeAlarm>?)?.size ?: 0) == 20

                // The offset the server echoes, not pageOffset, decides the case: 0 replaces the
                // list and any other offset appends to the current list. If no list is held yet,
                // the appended page is dropped.
                when (it.page.offset) {
                    0 -> (response.data as List<ResponseOfficeAlarm>?)?.let { mutableAlarms.value = it }
                    else -> mutableAlarms.value?.let {
                        it.toMutableList().apply {
                            addAll(response.data as List<ResponseOfficeAlarm>? ?: listOf())
                        }.let { mutableAlarms.value = it }
                    }
                }
            }
        }

        // Mail alarms are asked for on their own; any other filter value is replaced by a
        // comma-joined list of the eight other modules.
        val serviceFilterStr = if (serviceFilter == AppModule.Mail.value) serviceFilter else {
            listOf(
                AppModule.Shared, AppModule.Drive, AppModule.Board,
                AppModule.Approval, AppModule.Hr, AppModule.Custom,
                AppModule.User, AppModule.Schedule
            ).joinToString(",") { it.value }
        }

        officeAlarmRepository.officeAlarmService.fetchAlarms(
            hashMapOf(
                "filter[service]" to serviceFilterStr,
                "page[limit]" to pageSize.toString(),
                "page[offset]" to pageOffset.toString()
            )
        ).enqueue(
            OfficeAlarmCallback(onComplete, officeAlarmRepository.context)
        )
    }

    /**
     * Asks for the next page, starting after the alarms already shown, while the last page was full.
     */
    fun loadMore(serviceFilter: String) {
        if (!hasMore) return
        pageOffset = alarms.value?.size ?: 0
        loadAlarms(serviceFilter)
    }

    /** Tells the server the alarm was read (PATCH alarms/{id}). */
    fun markRead(id: Long) {
        // Nothing is done after success, since the callback is given an empty lambda.
        officeAlarmRepository.officeAlarmService.deleteAlarm(id)
            .enqueue(EmptyResponseCallback({}, officeAlarmRepository.context))
    }

    /** The mail's box, or null when the mail no longer exists. */
    fun checkMailBoxAccessToken(mailNo: String, callback: (MailBox?) -> Unit) {
        commonRepository.loadMailBox(mailNo, callback)
    }
}
