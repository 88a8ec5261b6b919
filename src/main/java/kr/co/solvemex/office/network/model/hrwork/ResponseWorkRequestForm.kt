package kr.co.solvemex.office.network.model.hrwork

import app.approval2.ApprovalRouteKind
import com.google.gson.annotations.SerializedName

data class ResponseWorkRequestForm(
    val id: String,
    @SerializedName("preserved_term")
    val preservedTerm: Int,
    @SerializedName("security_level")
    val securityLevel: String,
    @SerializedName("approval_method")
    val approvalMethod: ApprovalRouteKind?,
    @SerializedName("line_users")
    val lineUsers: List<ResponseLineUser>,
    @SerializedName("hr_form_config")
    val hrFormConfig: HrFormConfig?
) {
    data class HrFormConfig(
        @SerializedName("is_reason_modifiable")
        val isReasonModifiable: String
    )
}
