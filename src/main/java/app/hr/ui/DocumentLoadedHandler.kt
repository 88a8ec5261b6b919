/*
 * Handles a document fetch result. A null document hands the code to errorAction. Otherwise it
 * posts the document, fetches the approval line for selectedUserNo, fetches the document again and
 * loads the approval config only when cancelling is enabled.
 */
package app.hr.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.approval.ResponseDocument

class DocumentLoadedHandler(private val base: ApprovalViewModelBase, private val documentId: Long, private val errorAction: (Int) -> Unit) : Lambda<Unit>(2), Function2<ResponseDocument?, Int, Unit> {
    override fun invoke(data: ResponseDocument?, code: Int) {
        if(data == null) {
            errorAction(code)
        } else {
            base.documentLiveData.postValue(data)
            base.repository.fetchApprovalLine(base.selectedUserNo, ApprovalLineHandler(base))
            base.fetchDocument(documentId)
            if(data.enableCancel()) {
                base.repository.fetchApprovalConfig(ApprovalConfigHandler(base))
            }
        }
    }
}
