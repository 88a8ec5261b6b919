/*
 * Handles the result of loading a vacation document. A null document forwards the error code to
 * the given callback. Otherwise the document is published to the view model, and the approval
 * line, the request detail and the attachments are fetched, each with its own handler. The
 * approval config is also fetched when the document allows cancelling.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel
import app.repository.VacationRequestDetailCallback as ResponseCallback
import app.hr.ui.ApprovalLineSetter as TrimApprovalLines
import app.hr.ui.VacationConfigSetter as VacationAttachmentsRemover

class VacationDocumentHandler(
    private val callback: (Int) -> Unit,
    private val viewModel: VacationDetailViewModel
) : (ResponseDocument?, Int) -> Unit {

    override fun invoke(document: ResponseDocument?, errorCode: Int) {
        if (document == null) {
            callback(errorCode)
        } else {
            // Set before the attachment check below, which reads isAttachFile back from this
            // LiveData.
            viewModel.documentLiveData.value = document
            viewModel.approvalRepository.fetchApprovalLine(
                    viewModel.documentId,
                    TrimApprovalLines(viewModel)
            )
            val workRepository = viewModel.workRepository
            // The detail is requested straight from the service, with the work repository's
            // context handed to the response callback.
            workRepository.serverService.getVacationRequestDetail(viewModel.requestId).enqueue(
                    ResponseCallback(VacationDetailLoadedHandler(viewModel), workRepository.context)
            )
            // A null isAttachFile counts as having files, so only an explicit false skips the
            // fetch and sets an empty list.
            if (viewModel.documentLiveData.value?.isAttachFile != false) {
                viewModel.approvalRepository.fetchDocumentAttaches(
                        viewModel.documentId,
                        VacationAttachmentHandler(viewModel)
                )
            } else {
                viewModel.setAttachmentList(arrayListOf())
            }
            if (document.enableCancel()) {
                viewModel.approvalRepository.fetchApprovalConfig(VacationAttachmentsRemover(viewModel))
            }
        }
    }
}
