/*
 * Fetches one work-plan change approval document by id from the work server and publishes it
 * through planData. The approval repository is passed only to ApprovalViewModelBase.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import app.hr.ui.ApprovalViewModelBase
import app.repository.ApprovalRepository
import app.repository.HrWorkRepository
import app.repository.WorkPlanChangeCallback
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument

class ChangeWorkPlanRequestDetailViewModel(private val workRepository: HrWorkRepository,approvalRepository:ApprovalRepository):ApprovalViewModelBase(approvalRepository) {
    val planData = MutableLiveData<ResponseChangeWorkPlanRequestDocument>()
    override fun fetchDocument(documentId: Long) {
        // postValue lets the callback deliver from any thread.
        val callback:(ResponseChangeWorkPlanRequestDocument)->Unit = {document->
            planData.postValue(document)
        }
        workRepository.serverService.getChangeWorkPlanDocument(documentId)
            .enqueue(
                WorkPlanChangeCallback(callback,
                workRepository.context
            )
            )
    }
}
