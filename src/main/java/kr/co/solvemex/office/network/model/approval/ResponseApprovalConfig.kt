package kr.co.solvemex.office.network.model.approval

import androidx.annotation.Keep
import app.approval2.ReturnOrCancel
import com.google.gson.annotations.SerializedName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

// 전자결재 설정
@Keep
data class ResponseApprovalConfig(

    // 공유 부서 : 유저가 부서원이 있는 부서의 감사 및 담당업무 검색
    @SerializedName("added_department") val addedDepartment: String,
    // 결재 문서 회수 설정. null 인 경우 부여 되지 않음
    @SerializedName("document_cancel_type") val documentCancelType: ReturnOrCancel?,
    @SerializedName("delete_comment") val deleteComment: String
) {
    /**
     * Comment deletion is allowed only when deleteComment passes TextUtils2.isYes; any other
     * value, including an empty string, leaves it disabled.
     */
    val isEnabledDeleteComment: Boolean
        get() = deleteComment.isYes()


    // 담당업무열람 권한 부여 여부
    val isEnabledViewableDepartment: Boolean
        get() = addedDepartment.isYes()

}
