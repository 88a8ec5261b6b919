package request

import app.board.model.Attachment
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.network.model.board.ResponseTag

/**
 * What the post editor holds, to tell whether anything changed since it was filled: the board, the
 * title and content, the notice flags, the tag, the survey and the attachments.
 */
data class PostWriteRequest(
    val boardId: Long,
    val subject: String,
    val content: String,
    val isNotice: Boolean,
    val tag: ResponseTag?,
    val isRecentNotice: Boolean,
    val survey: RequestPostSurvey,
    val attachments: List<Attachment>
)
