package kr.co.solvemex.office.network.model.cache

import com.google.gson.annotations.SerializedName

/**
 * 로그인한 사용자의 정보를 전달하는 객체
 *
 * @param userNo         사용자 번호
 * @param officeUserNo   회사 사용자 번호
 * @param userId         사용자 아이디
 * @param name           사용자명
 * @param language       언어 정보
 * @param level          레벨
 * @param noticeReadFlag 공지 읽음 여부
 * @param office         사용자의 회사 정보
 */
data class ResponseMe (
        @SerializedName("user_no")
        val userNo: String,
        @SerializedName("office_user_no")
        val officeUserNo: String,
        @SerializedName("user_id")
        val userId: String,
        val name: String,
        val language: String,
        val level: String,
        @SerializedName("notice_read_flag")
        val noticeReadFlag: Boolean,
        val office: Office
) {

    /**
     * 로그인한 사용자의 회사 정보
     *
     * @property officeNo   회사 번호
     * @property officeId   회사 아이디
     * @property officeType 회사 타입
     */
    data class Office(
            @SerializedName("office_no")
            val officeNo: String,
            @SerializedName("office_id")
            val officeId: String,
            @SerializedName("office_type")
            val officeType: String
    )
}
