/*
 * Fetches one holiday work approval document by id from the work server and publishes it through
 * documentData. The approval repository is passed only to ApprovalViewModelBase.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import app.hr.ui.ApprovalViewModelBase
import app.repository.ApprovalRepository
import app.repository.HolidayWorkRequestCallback
import app.repository.HrWorkRepository
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayWorkRequestDocument

class HolidayWorkRequestDetailViewModel(private val workRepository: HrWorkRepository,approvalRepository:ApprovalRepository):ApprovalViewModelBase(approvalRepository) {
    val documentData = MutableLiveData<ResponseHolidayWorkRequestDocument>()
    override fun fetchDocument(documentId: Long) {
        // postValue lets the callback deliver from any thread.
        val callback:(ResponseHolidayWorkRequestDocument)->Unit = {document->
            documentData.postValue(document)
        }
        workRepository.serverService.getHolidayWorkDocument(documentId)
            .enqueue(HolidayWorkRequestCallback(callback, workRepository.context))
    }

}
