/*
 * Gives the comment adapter the fragment's read-only state and the delete permission from the
 * approval config, and turns a comment action into a delete confirmation.
 */
package app.approval

import app.approval.related.CommentHistoryAdapter
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory

/**
 * 댓글 카드 버튼 콜백.
 *
 * 삭제 허용 여부는 결재 설정([ResponseApprovalConfig.isEnabledDeleteComment])을 따른다.
 */
class CommentActionsCallback(
    val fragment: DocumentReadFragment,
) : CommentHistoryAdapter.CommentActionListener {

    override val isReadOnly: Boolean get() = fragment.isReadOnly()

    /**
     * Stays null until the viewModel's approvalConfig is available.
     */
    override val canDelete: Boolean? get() =
        with(fragment) { viewModel.approvalConfig?.isEnabledDeleteComment }

    override fun onCommentAction(commentOrHistory: ResponseDocumentCommentOrHistory) {

        with(fragment) {
            // If the fragment has no context, no dialog is shown. Otherwise the OK button runs
            // DeleteCommentLambda for this comment.
            context?.let { ctx ->
                ChoiceDialog(
                    context = ctx,
                    message = getString(R.string.question_delete_comment),
                    okBtnText = getString(R.string.delete),
                    onOkClick = DeleteCommentLambda(fragment, commentOrHistory)
                ).show()
            }
        }
    }
}
