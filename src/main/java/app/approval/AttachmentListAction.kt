/*
 * Turns server attachment responses into Attachment objects, built with false and then marked
 * deletable, and gives them to the write viewModel as a mutable list.
 */
package app.approval

import app.board.model.Attachment
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class AttachmentListAction(
    val viewModel: DocumentWriteViewModel
) : (List<ResponseDocumentAttach>) -> Unit {
    override fun invoke(dataValue: List<ResponseDocumentAttach>) {
        viewModel.setAttachmentList(dataValue.map { Attachment(it, false).apply { isDeletable = true } }.toMutableList())
    }
}
