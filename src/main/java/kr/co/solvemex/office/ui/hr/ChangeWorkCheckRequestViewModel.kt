/*
 * Backs the form for correcting a member's check-in and check-out records of a day. It loads the
 * day's correction form and work records, keeps the loaded records in users and the rows being
 * edited in filteredItems, and submits the corrections with optional attachments. The chosen
 * member (mutableUserNo), day (date) and form live in BaseWorkRequestWriteViewModel. load does
 * nothing until a day and a member are set, and addChangeWorkCheckRequest does nothing until a
 * form and a member are set.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.hr.ui.EtcTimeRecordTypesCallback
import app.hr.WorkData
import app.attendance.ChangeType
import app.hr.ui.ChangeWorkCheckMapper
import app.hr.ui.ChangeWorkCheckResultHandler
import app.repository.StringResponseCallback
import app.repository.WorkDetailListCallback
import app.repository.WorkRequestFormCallback5
import app.util.formatDate
import java.util.Date
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseRequest
import app.board.model.FileInfo
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkCheck
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkDataDetail
import app.repository.ApprovalRepository
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason

class ChangeWorkCheckRequestViewModel(hrWorkRepository: HrWorkRepository,organizationTreeLoader: OrganizationTreeLoader,private val timeCheckRepository: HrTimeCheckRepository,private val workRepository: ApprovalRepository):
    BaseWorkRequestWriteViewModel(hrWorkRepository ,organizationTreeLoader) {
    /**
     * Rows being edited; setModifyTime gives each row it edits a workMode, and getItemsWithDetail
     * keeps only rows that have one.
     */
    val filteredItems = MutableLiveData<List<WorkData>>()
    val filteredItemsData:LiveData<List<WorkData>> = filteredItems
    @JvmField
    val users = MutableLiveData<List<WorkData>>()
    val usersData:LiveData<List<WorkData>> = users
    private val recordTypes = MutableLiveData<List<ResponseETCTimeRecordType>>()
    val recordTypesData:LiveData<List<ResponseETCTimeRecordType>> = recordTypes
    val modifyReasons = MutableLiveData<List<ResponseWorkModifyReason>>()
    val modifyReasonsData:LiveData<List<ResponseWorkModifyReason>> = modifyReasons


    /**
     * Null while nothing is set; for rows with workMode null, modify and add, it returns the last
     * two.
     */
    fun getItemsWithDetail(): List<WorkData>? {
        return filteredItems.value?.filter { it.workMode!=null }
    }

    fun findUserByNo(no:String): WorkData? {
        return users.value?.find{it.id == no}
    }

    /**
     * The server's record types after check-in and check-out, which every row may be given too;
     * the correction form itself depends on the day.
     */
    fun loadRequestForm(context: Context = workRequestRepository.context) =
        timeCheckRepository.requestTimeRecordTypes(EtcTimeRecordTypesCallback(context, this))

    /** The correction form of the day and the day's work records of the chosen member. */
    fun loadWorkData(date: Date, onLoaded: (List<ResponseWorkDataDetail>) -> Unit) {
        val day = date.formatDate("yyyy-MM-dd")
        val service = workRequestRepository.serverService
        val context = workRequestRepository.context
        // Returns before either request when no member is chosen. The form and the records are two
        // independent calls and may complete in either order.
        service.getWorkModifyForm(day, mutableUserNo.value ?: return, OfficeApp.loginUserData.userNo)
            .enqueue(WorkRequestFormCallback5(ChangeWorkCheckResultHandler(this), context))
        service.getUserWorkDataDetails(OfficeApp.loginUserData.userNo, day).enqueue(WorkDetailListCallback(onLoaded, context))
    }

    /** The loaded records become the rows of the form; the rows are found again by their id. */
    fun updateWorkItems(userNo: Long, date: Date, workData: List<ResponseWorkDataDetail>) {
        // The mapper gets the full records; users keeps only id, name and time of each, posted so
        // a background callback may call this.
        ChangeWorkCheckMapper(this).invoke(workData)
        users.postValue(workData.map { WorkData(id = it.id, workName = it.name, workTime = it.time) })
    }

    /** Drops the rows' edits. */
    fun reset() {
        // Set directly, so it must run on the main thread.
        filteredItems.value = emptyList()
    }

    /** Loads the chosen member's records of the chosen day again. */
    fun load() {
        val day = date.value ?: return
        val userNo = mutableUserNo.value ?: return
        // The day and member captured here are the ones given to updateWorkItems, even if the
        // selection changes before the records arrive.
        loadWorkData(day) { updateWorkItems(userNo, day, it) }
    }

    /** A picked time marks the row modified, except a row added here, which stays an addition. */
    fun setModifyTime(id: String, time: String) {
        filteredItems.value = filteredItems.value?.map {
            // copy makes a new row, so apply changes only that copy; a row with workMode add keeps
            // add, one with null or modify gets modify.
            if (it.id != id) it else it.copy(modifyTime = time).apply { if (workMode != ChangeType.add) workMode = ChangeType.modify }
        }
    }

    /**
     * tempId and onError go to the base class's createCallback; being suspend, this must be called
     * from a coroutine.
     */
    suspend fun uploadAttachment(fileInfo: FileInfo, tempId: String, onError: (Int) -> Unit) =
        workRepository.uploadFile(fileInfo, createCallback(tempId, null, onError))

    /** Sends the correction (POST documents/work-modify); [onComplete] gets null on success, else the server's message. */
    fun addChangeWorkCheckRequest(
        title: String,
        comment: String,
        lineUsers: List<RequestLineUser>,
        workData: List<RequestChangeWorkCheck.RequestWorkData>,
        fileIds: List<String>?,
        onComplete: (String?) -> Unit
    ) {
        // Returns without sending, and without calling onComplete, when the form or the member is
        // missing.
        val form = form.value ?: return
        // nodeId carries the chosen member and targetUserNo the logged-in user; with no day
        // chosen, the work date is today, as yyyy-MM-dd.
        val request = RequestChangeWorkCheck(
            formId = form.id,
            nodeId = mutableUserNo.value ?: return,
            title = title,
            preservedTerm = form.preservedTerm,
            securityLevel = form.securityLevel,
            lineUsers = lineUsers,
            comment = comment,
            targetUserNo = OfficeApp.loginUserData.userNo,
            workDate = (date.value ?: Date()).formatDate("yyyy-MM-dd"),
            workDatas = workData,
            attachFileNos = fileIds
        )
        workRequestRepository.serverService.submitWorkModifyDocument(BaseRequest(request))
            .enqueue(StringResponseCallback(onComplete, workRequestRepository.context))
    }
}
