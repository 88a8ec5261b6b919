package kr.co.solvemex.office.network.model.board

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.reformatDate
import com.google.gson.annotations.SerializedName

/**
 * 보드 게시글 공유 대상 정보 객체
 *
 * @property boardId 공유 대상 보드 아이디
 * @property boardName 공유 대상 보드명
 * @property content 보드 게시글 내용
 * @property createdAt 게시글 생성일
 * @property id 공유 아이디
 * @property postId 원본 게시글 아이디
 * @property user 공유 사용자 이름
 */
data class SharedPost (
        @SerializedName("board_id")
        val boardId : Long,
        @SerializedName("board_name")
        val boardName : String,
        @SerializedName("content")
        val content : String,
        @SerializedName("created_at")
        var createdAt : String,
        @SerializedName("id")
        val id : Long,
        @SerializedName("post_id")
        val postId : Long,
        @SerializedName("user")
        val user : String
)
{
    /**
     * 줄바꿈 문자를 html 형식으로 변경하여 반환
     */
    fun convertBoardName(): String {
        // Only boardName is converted, not content. Newlines become HTML line breaks, so the
        // result is meant for HTML-rendered text and will show markup if placed in a plain-text
        // view. The stored boardName itself is left unchanged.
        return boardName.newlinesToHtmlText()
    }

    /**
     * 공유 게시글 생성 일시를 "yyyy-MM-dd HH:mm" 형식으로 변경함
     */
    val sharedPostDateFormat : String
        get() = createdAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", false) ?: ""
}
