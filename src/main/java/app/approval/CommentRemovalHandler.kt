/*
 * Removes the comment whose id matches from a copy of the comment list, republishes that copy,
 * then runs onComplete; with no list loaded, nothing runs.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/**
 * 코멘트 삭제 후 리스트 갱신 처리 람다.
 */
class CommentRemovalHandler(
    private val model: DocumentReadViewModel,
    private val onComplete: () -> Unit,
) : (Long) -> Unit {
    override fun invoke(historyId: Long) {
        val comments = model.mutableComments.value?.toMutableList() ?: return
        comments.removeIf { it.id == historyId }
        model.mutableComments.value = comments
        onComplete()
    }
}
