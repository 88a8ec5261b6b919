/*
 * Turns fetched document attachments into Attachment items, each built with the flag true, and
 * hands them to the vacation detail view model as a mutable list.
 */
package app.hr.ui

import app.board.model.Attachment
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel

class VacationAttachmentHandler(
    private val viewModel: VacationDetailViewModel
) : (List<ResponseDocumentAttach>) -> Unit {

    override fun invoke(result: List<ResponseDocumentAttach>) {
        viewModel.setAttachmentList(result.map {
            Attachment(it, true)
        }.toMutableList())
    }
}
