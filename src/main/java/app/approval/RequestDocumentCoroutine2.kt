package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

fun DocumentWriteViewModel.requestDocumentCoroutine(documentId: Long, document: ResponseDocument) {
    // Restore a previously saved form, if any
    savedStateHandle.get<ResponseDocumentForm>("documentForm")?.let {
        mutableForm.value = it
    }
    // The document's line is applied to its form, so it is loaded once the form is there.
    repository.fetchForm(documentId) { form -> form?.let { mutableForm.value = it; loadApprovalLine(writerNodeId) } }
    // Documents without attachments get an empty list at once instead of a network fetch.
    if (document.isAttachFile) {
        repository.fetchDocumentAttaches(documentId, AttachmentListAction(this))
    } else {
        setAttachmentList(mutableListOf())
    }
    // These requests are started one after another without waiting for each other, so their
    // callbacks may arrive in any order.
    repository.fetchImages(documentId, ImageIdCollector(this))
    repository.fetchViewableDepartments(documentId, DocumentMembersUpdateAction(this))
}

/** The saved document's details, as DocumentSaveAction calls it. */
fun requestDocument(viewModel: DocumentWriteViewModel, documentId: Long, document: ResponseDocument) =
    viewModel.requestDocumentCoroutine(documentId, document)
