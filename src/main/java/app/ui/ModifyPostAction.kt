/*
 * Reports a MODIFY result with the current board and post ids, then reloads the survey results and
 * shows any error as a snackbar.
 */
package app.ui

import office.types.ActionType
import office.types.ContentKind

class ModifyPostAction(
    private val owner: PostReadFragment
) : () -> Unit {

    override fun invoke() {
        with(owner) {
            val actionType = ActionType.MODIFY
            sendPostWriteResult(actionType, viewModel.boardId, viewModel.postId)
            viewModel.loadSurvey(ContentKind.RESULT, ErrorDialogCallback(this))
        }
    }
}
