/*
 * Casts the value to ResponseDocumentForm? and posts it to mutableForm. A value of any other type
 * throws ClassCastException.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class DocumentFormAction(
    val viewModel: DocumentWriteViewModel
) : (Any?) -> Unit {
    override fun invoke(dataValue: Any?) {
        with(viewModel) {
            mutableForm.postValue(dataValue as ResponseDocumentForm?)
        }
    }
}
