/*
 * Splits document attachments by isOrigin. Non-origin ones go to the attachment list and origin
 * ones to the album items, and each is wrapped with includeOrigin. For example, three attachments
 * with one origin give two list entries and one album item.
 */
package app.approval

import app.board.model.Attachment
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

class SplitAttachmentsAction(
    private val viewModel: DocumentReadViewModel,
    private val includeOrigin: Boolean
) : Lambda<Unit>(1), (List<ResponseDocumentAttach>) -> Unit {

    override fun invoke(attachments: List<ResponseDocumentAttach>) {
        viewModel.setAttachmentList(attachments.filterNot { it.isOrigin }
            .map { Attachment(it, includeOrigin) }
            .toMutableList())
        // albumItems is assigned directly, and updateAlbumItems runs after it so it sees the new
        // list.
        viewModel.albumItems = attachments
            .filter { it.isOrigin }
            .map { Attachment(it, includeOrigin) }
            .toMutableList()
        viewModel.updateAlbumItems()
    }
}
