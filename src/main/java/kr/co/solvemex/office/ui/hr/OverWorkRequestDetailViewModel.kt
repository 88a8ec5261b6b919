/*
 * Fetches one overtime approval document by id from the work server and publishes it through
 * documentData. The approval repository is passed only to ApprovalViewModelBase.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import app.hr.ui.ApprovalViewModelBase
import app.repository.ApprovalRepository
import app.repository.HrWorkRepository
import app.repository.OverWorkDocumentCallback
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkRequestDocument

class OverWorkRequestDetailViewModel(approvalRepository: ApprovalRepository, private val workRepository: HrWorkRepository):ApprovalViewModelBase(approvalRepository) {
    val documentData = MutableLiveData<ResponseOverWorkRequestDocument>()

    override fun fetchDocument(documentId: Long) {
        // postValue lets the callback deliver from any thread.
        val callback:(ResponseOverWorkRequestDocument)->Unit = {document->
            documentData.postValue(document)
        }
        workRepository.serverService.getOverWorkDocument(documentId)
            .enqueue(OverWorkDocumentCallback(callback, workRepository.context))
    }
}
