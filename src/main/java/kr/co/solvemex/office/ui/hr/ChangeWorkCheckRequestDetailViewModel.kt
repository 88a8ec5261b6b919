/*
 * Fetches one check-correction approval document by id from the work server and publishes it
 * through documentData. It then fills the attachment list, either from the approval repository or
 * as an empty list.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import app.hr.ui.ApprovalViewModelBase
import app.hr.ui.AttachmentFilterLambda
import app.repository.ApprovalRepository
import app.repository.ChangeWorkCheckRequestDocumentCallback
import app.repository.HrWorkRepository
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument

class ChangeWorkCheckRequestDetailViewModel(val workRepository: ApprovalRepository, private val workApi:HrWorkRepository):
    ApprovalViewModelBase(workRepository) {
    val documentData = MutableLiveData<ResponseChangeWorkCheckRequestDocument>()

    override fun fetchDocument(documentId: Long) {
        // Whether attachments are fetched depends on documentLiveData, which the base class holds,
        // not on the document this lambda receives; when that is null or not flagged, the list is
        // set empty.
        val callback:(ResponseChangeWorkCheckRequestDocument)->Unit = {document->
            documentData.postValue(document)
            if(documentLiveData.value?.isAttachFile == true){
                workRepository.fetchDocumentAttaches(documentId, AttachmentFilterLambda(this))
            }else {
                setAttachmentList(arrayListOf())
            }
        }
        // enqueue returns at once; the lambda above runs only after
        // ChangeWorkCheckRequestDocumentCallback gets the response.
        workApi.serverService.getChangeWorkCheckDocument(documentId)
            .enqueue(ChangeWorkCheckRequestDocumentCallback(callback,
                workApi.context
            ))
    }
}
