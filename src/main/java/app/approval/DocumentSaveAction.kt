/*
 * Handles a save result. With no returned document, it only reports docNo through onSaved.
 */
package app.approval

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class DocumentSaveAction(
    val viewModel: DocumentWriteViewModel,
    val onSaved: (docNo: Int) -> Unit,
    val documentId: Long
) : (ResponseDocument?, Int) -> Unit {
    override fun invoke(dataValue: ResponseDocument?, docNo: Int) {
        // Otherwise the document is stored in mutableDocument, and requestDocument is launched on
        // Dispatchers.IO in viewModelScope; onSaved is not called on that path.
        if (dataValue == null) {
            onSaved(docNo)
        } else with(viewModel) {
            mutableDocument.value = dataValue
            viewModelScope.launch(Dispatchers.IO) {
                requestDocument(viewModel, documentId, dataValue)
            }
        }
    }
}
