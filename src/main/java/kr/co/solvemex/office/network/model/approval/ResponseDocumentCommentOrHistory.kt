package kr.co.solvemex.office.network.model.approval

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.apache.commons.text.StringEscapeUtils as a_2

// 전자결재 기안문 상세정보 응답(의견, 결재이력 공용)
@Keep
data class ResponseDocumentCommentOrHistory(
    val id: Long,
    @SerializedName("office_user_no")
    val officeUserNo: Long,
    @SerializedName("user_name")
    val userName: String,
    val comment: String,
    @SerializedName("regist_date")
    val registDate: String,
    val type: String?,
) {

    fun replaceCommentHtml(): String {

        // Entities are unescaped first, so &nbsp; and <br> written as escaped text are also
        // replaced below.
        val unescapeHtml = a_2.unescapeHtml4(comment)
        val replaceSpaceCode = unescapeHtml.replace("&nbsp;", " ")
        // Only the lowercase <br> form becomes a newline; <br/> and <BR> are left unchanged.
        return replaceSpaceCode.replace("<br>", "\n")
    }
}
