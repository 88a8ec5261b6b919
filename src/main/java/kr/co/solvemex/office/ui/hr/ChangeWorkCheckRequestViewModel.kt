package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.hr.WorkData
import app.repository.ApprovalRepository
import app.repository.HrTimeCheckRepository
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason

class ChangeWorkCheckRequestViewModel(hrWorkRepository: HrWorkRepository,organizationTreeLoader: OrganizationTreeLoader,private val timeCheckRepository: HrTimeCheckRepository,private val workRepository: ApprovalRepository):
    BaseWorkRequestWriteViewModel(hrWorkRepository ,organizationTreeLoader) {
    private val filteredItems = MutableLiveData<List<WorkData>>()
    val filteredItemsData:LiveData<List<WorkData>> = filteredItems
    private val users = MutableLiveData<List<WorkData>>()
    val usersData:LiveData<List<WorkData>> = users
    private val recordTypes = MutableLiveData<List<ResponseETCTimeRecordType>>()
    val recordTypesData:LiveData<List<ResponseETCTimeRecordType>> = recordTypes
    private val modifyReasons = MutableLiveData<List<ResponseWorkModifyReason>>()
    val modifyReasonsData:LiveData<List<ResponseWorkModifyReason>> = modifyReasons


    /**
     * Only records with a work mode count as having detail; returns null until the filtered items
     * are loaded.
     */
    val itemsWithDetail:List<WorkData>? get(){
        return filteredItems.value?.filter { it.mode!=null }
    }

    /**
     * Matches against workId, so the number passed in must use the same string form.
     */
    fun findUserByNo(no:String): WorkData? {
        return users.value?.find{it.id == no}
    }


}
