package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * 게시글 작성자 정보 객체
 *
 * @property id 사용자 아이디
 * @property userNumber 사용자 번호
 * @property name 사용자 이름
 * @property thumbnailFileName 사용자 썸네일 파일명
 */
data class Writer(
        val id : Long?,
        @SerializedName("user_no")
        val userNumber :  Long?,
        val name : String,
        @SerializedName("thumbnail_file_name")
        val thumbnailFileName : String)
{
    /**
     * 알수 없는 사용자 여부 반환
     *
     * @return 해당 사용자가 알수 없는 사용자일 경우 true 그렇지 않을 경우 false
     */
    fun isUnknown() : Boolean {
        // A writer is unknown when id is null. userNumber is not checked, so a writer with an id
        // but a null user number still counts as known.
        return this.id == null
    }
}
