package kr.co.solvemex.office.network.model.board

import json.JsonName
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.reformatDate

/**
 * 게시글 정보 모델
 *
 * @property id 게시글 고유 ID
 * @property title 게시글 제목
 * @property boardTitle 게시판 제목
 * @property createdAt 게시글 생성 일시
 * @property updatedAt 게시글 최종 수정 일시
 * @property content 게시글 내용
 * @property hidden 비공개 게시글 여부
 * @property isAdmin 관리자 여부
 * @property isWriter 작성자 여부
 * @property isRecentNotice 최근 공지글 여부
 * @property isNotice 공지글 여부
 * @property importantFlag 중요표시 글 여부
 * @property threadKey 게시글 스레드 키 값
 * @property sharedPost 공유된 게시글 여부
 * @property isShareable 본문 공유 가능 여부
 * @property isHiddenBoard 비밀 게시판 여부
 * @property readCount 본문 조회 수
 * @property tagId 태그 기능에서 태그 아이디
 * @property tagTitle 태그 기능에서 태그 제목
 * @property isReplyPost 답글 여부
 */
data class Post(
        val id: Long,
        val title: String,
        @JsonName("board_title") val boardTitle: String,
        @JsonName("created_at") var createdAt: String,
        @JsonName("updated_at") var updatedAt: String,
        val content: String,
        val hidden: Boolean,
        @JsonName("is_admin") val isAdmin: Boolean,
        @JsonName("is_writer") val isWriter: Boolean,
        @JsonName("is_recent_notice") val isRecentNotice: Boolean,
        @JsonName("is_notice") val isNotice: Boolean,
        @JsonName("important_flag") var importantFlag: Boolean,
        @JsonName("thread_key") val threadKey: String,
        @JsonName("shared_post") val sharedPost: Boolean,
        @JsonName("is_shareable") val isShareable: Boolean,
        @JsonName("is_hidden_board") val isHiddenBoard: Boolean,
        @JsonName("read_count") val readCount: Int,
        @JsonName("tag_id") val tagId: Int,
        @JsonName("tag_title") val tagTitle: String?,
        @JsonName("is_reply_post") val isReplyPost: Boolean
) {
    /**
     * 게시글 변경여부
     */
    val isModified: Boolean
        get() = createdAt != updatedAt

    /**
     *  게시판 제목을 반환
     */
    fun convertBoardTitle(): String {
        // 전달된 게시판 제목 텍스트에서 이스케이프 처리된 줄바꿈 파라미터와 줄바꿈 문자를 줄바꿈 HTML 태그 처리
        val boardTitle = this.boardTitle.newlinesToHtmlText()
        // 변환된 게시판 제목을 반환
        return boardTitle
    }

    /**
     *  게시글 제목을 반환
     */
    fun convertTitle(): String {
        // 전달된 게시글 제목 텍스트에서 이스케이프 처리된 줄바꿈 파라미터와 줄바꿈 문자를 줄바꿈 HTML 태그 처리
        val title = title.newlinesToHtmlText().newlinesToHtmlText()
        // 게시글 제목을 반환
        return title
    }

    /**
     * 태그 제목을 반환
     */
    fun convertTagTitle(): String? {
        // 태그명에서 이스케이프 처리된 줄바꿈 파라미터와 줄바꿈 문자를 줄바꿈 HTML 태그 처리 후 반환
        return tagTitle?.let { title -> title.newlinesToHtmlText().newlinesToHtmlText() }
    }

    /**
     *  전달된 일시 문자열을 yyyy-MM-dd HH:mm 형식으로 변환해 반환
     */
    fun getPostDateFormat(dateText: String?): String {
        // 전달된 데이터가 없거나 변환할 수 없을 시 빈 문자열 반환
        return if (dateText == null) "" else dateText.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", false) ?: ""
    }
}
