package kr.co.solvemex.office.network.model.board

import app.util.AppUtils
import json.JsonName
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.reformatDate

/**
 * 게시글 댓글 아이템 모델
 *
 * @property id 댓글 고유키
 * @property parentId 댓글의 부모 ID
 * @property creator 댓글 작성자 정보
 * @property content 댓글 내용
 * @property deletable 댓글을 삭제할 수 있는지 여부
 * @property goodJobCount 좋아요가 달린 개수
 * @property didGoodJob 좋아요 여부
 * @property createdAt 댓글이 생성된 시간
 */
data class PostComment(
        val id: String,
        @JsonName("parent_id") val parentId: String?,
        val creator: PostCommentCreator,
        val content: String,
        val deletable: Boolean,
        @JsonName("goodjob_count") val goodJobCount: Long,
        @JsonName("did_goodjob") val didGoodJob: Boolean,
        @JsonName("created_at") var createdAt: String
) {
    /**
     * 댓글 내용을 반환 (HTML 변환 적용)
     */
    fun convertContent(): String {
        // 댓글 내용의 줄바꿈 문자를 <br/> 태그로 바꾸고 HTML 처리하는 변환을 두 번 적용해 반환
        return content.replace("\n", "<br/>").newlinesToHtmlText().replace("\n", "<br/>").newlinesToHtmlText()
    }

    /**
     * 작성 일시를 표시용 문자열로 반환, 변환할 수 없으면 yyyy-MM-dd HH:mm 형식으로 대체
     */
    fun getFormattedCreatedAt(): String {
        // Try relative display first; a null parse result falls through to the fixed yyyy-MM-dd
        // HH:mm format instead of failing.
        val parsingDate = createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss", false)
        var date = parsingDate?.let(AppUtils::formatRelativeDate)
        if (date == null) {
            // Same input pattern as the parse above, so this also returns null when the text
            // doesn't match, which is why the empty-string fallback follows.
            date = createdAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", false)
            if (date == null) date = ""
        }
        // Never null here: every failed step ends at an empty string.
        return date
    }
}
