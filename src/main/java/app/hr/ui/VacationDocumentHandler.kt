package app.hr.ui

import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel
import repository.ResponseCallback

/**
 * Handles the loaded approval document, or reports the error code when it is null.
 */
class VacationDocumentHandler(
    private val callback: (Int) -> Unit,
    private val viewModel: VacationDetailViewModel
) : (ResponseDocument?, Int) -> Unit {

    override fun invoke(document: ResponseDocument?, errorCode: Int) {
        if (document == null) {
            callback(errorCode)
        } else {
            // Stored first because the attachment check below reads it back from the live data.
            viewModel.documentLiveData.value = document
            viewModel.approvalRepository.loadApprovalLines(
                    viewModel.documentId,
                    TrimApprovalLines(viewModel)
            )
            val workRepository = viewModel.workRepository
            workRepository.api.getVacationRequestDetail(viewModel.requestId).enqueue(
                    ResponseCallback(VacationDetailLoadedHandler(viewModel), workRepository.context)
            )
            // A null or true attach flag loads attachments; only an explicit false sets an empty
            // list.
            if (viewModel.documentLiveData.value?.isAttachFile != false) {
                viewModel.approvalRepository.loadAttachments(
                        viewModel.documentId,
                        VacationAttachmentHandler(viewModel)
                )
            } else {
                viewModel.setAttachments(arrayListOf())
            }
            // The cancel option is requested only when the document allows cancellation.
            if (document.enableCancel()) {
                viewModel.approvalRepository.loadCancelOption(VacationAttachmentsRemover(viewModel))
            }
        }
    }
}
