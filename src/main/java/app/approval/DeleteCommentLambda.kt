/*
 * Ignores its Int argument and asks the view model to delete this comment by id, reporting through
 * ShowMessageLambda2.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory

class DeleteCommentLambda(private val fragment: DocumentReadFragment, private val comment: ResponseDocumentCommentOrHistory) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel.removeComment(comment.id, ShowMessageLambda2(fragment))
    }
}
