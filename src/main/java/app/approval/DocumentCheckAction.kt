/*
 * Requests the Undo action on the current document, showing a message and refreshing on success or
 * showing a message on failure.
 */
package app.approval

import app.approval2.ActionCode
import kotlin.jvm.internal.Lambda

class DocumentCheckAction(
    val fragment: DocumentReadFragment,
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(dummy: Int) {
        val viewModel = fragment.viewModel

        // The integer argument is ignored, and the call returns without a request if no document
        // is loaded.
        viewModel.requestDocumentAction(
            id = viewModel.mutableDocument.value?.id ?: return,
            actionCode = ActionCode.Undo.code,
            successCallback = ShowMessageAndRefresh(fragment),
            failCallback = ShowMessageAction(fragment)
        )
    }
}
