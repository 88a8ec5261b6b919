package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/** [DocumentReadViewModel.loadComments] 를 부른 뒤 완료 콜백을 부른다. */
class DocumentReadAction(
    val viewModel: DocumentReadViewModel,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // A null argument is passed to loadComments, then onDone runs right after.
            loadComments(null)
        }
        onDone()
    }
}
