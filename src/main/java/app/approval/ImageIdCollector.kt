/*
 * Appends the id of every returned image to the write view model's selectedIds; an empty result
 * adds nothing.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseImageInContent
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class ImageIdCollector(private val viewModel: DocumentWriteViewModel) : (List<ResponseImageInContent>) -> Unit {

    override fun invoke(result: List<ResponseImageInContent>) {
        viewModel.selectedIds.addAll(result.map { it.id })
    }
}
