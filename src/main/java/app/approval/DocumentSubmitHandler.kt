/*
 * Callback that receives the editor's content string and forwards it, with the title and the mode
 * fixed at construction, to the view model's saveDocument.
 */
package app.approval

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * Receives the editor's content and sends the document with it: mode "TEMP" keeps it as a draft,
 * any other mode submits it for approval. The title comes from the title field.
 */
class DocumentSubmitHandler(
    private val fragment: DocumentWriteFragment,
    private val mode: String
) : (String) -> Unit {
    override fun invoke(content: String) {
        // A missing binding or field yields an empty title, which the blank check then rejects.
        val title = fragment.binding?.editText?.text?.toString().orEmpty()
        // Only the title is checked, so empty content is still saved.
        if (title.isBlank()) {
            fragment.activity?.showSnackbar(R.string.message_empty_subject)
            return
        }
        fragment.viewModel.saveDocument(mode, title, content)
    }
}
