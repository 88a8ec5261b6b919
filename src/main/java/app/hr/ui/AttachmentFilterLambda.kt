/*
 * Turns a list of ResponseDocumentAttach into Attachment objects for the view model. Items with
 * isOrigin set are dropped, and each remaining item is wrapped as Attachment(item, true). An empty
 * input still sends an empty list to setAttachmentList.
 */
package app.hr.ui

import app.board.model.Attachment
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestDetailViewModel

class AttachmentFilterLambda(
    private val viewModel: ChangeWorkCheckRequestDetailViewModel
) : (List<ResponseDocumentAttach>) -> Unit {

    override fun invoke(p1: List<ResponseDocumentAttach>) {
        val grouped = ArrayList<ResponseDocumentAttach>()
        for (item in p1) {
            if (!item.isOrigin) {
                grouped.add(item)
            }
        }
        val mapped = ArrayList<Attachment>(grouped.size)
        for (attachment in grouped) {
            mapped.add(Attachment(attachment, true))
        }
        viewModel.setAttachmentList(mapped)
    }
}
