package kr.co.solvemex.office.network.model.approval

import android.os.Parcelable
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval2.ApprovalStatus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hrwork.ResponseLineUser
import app.util3.TextUtils2

/**
 * Flag fields hold "Y"/"N" strings; the computed is* properties below read them through
 * TextUtils2.isYes rather than comparing strings directly.
 */
@Suppress("SpellCheckingInspection")
@Parcelize
data class ReqResApprovalLineUser(
    val id: Long = 0,
    @SerializedName("office_user_no") val officeUserNo: Long = 0,
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("node_id") val nodeId: Long = 0,
    @SerializedName("node_name") val nodeName: String = "",
    val position: String = "",
    @SerializedName("delete_action") val deleteAction: String = "Y",
    @SerializedName("changed_node_flag") val changedNodeFlag: String = "N",
    @SerializedName("deleted_user_flag") val deleteUserFlag: String = "N",
    @SerializedName("rest_flag") val restFlag: String? = null,
    val active: String = "Y",
    val status: ApprovalStatus? = null,
    @SerializedName("approval_date") var approvalDate: String? = null,
    @SerializedName("approval_complete_date") var approvalCompleteDate: String? = null,
    val actions: List<ApprovalAction?>? = null,
    @SerializedName("sequence_no") var sequenceNo: Int = 0,
    val disabled: String? = "N",
    @SerializedName("approval_order") var approvalOrder: Int? = 0,
    var approvalType: ApprovalLineType? = null
) : Parcelable {

    /**
     * Computed from active on every read and skipped when parceling, so it always follows the
     * parceled flag.
     */
    @IgnoredOnParcel
    val isActive get() = TextUtils2.isYes(active)

    @IgnoredOnParcel
    val isChangedNode get() = TextUtils2.isYes(changedNodeFlag)

    /**
     * A row is deletable only when deleteAction is yes and disabled is not; a null disabled counts
     * as "N".
     */
    @IgnoredOnParcel
    val isDeletable get() = TextUtils2.isYes(deleteAction) && !TextUtils2.isYes(disabled ?: "N")

    @IgnoredOnParcel
    val isDelete get() = TextUtils2.isYes(deleteUserFlag)

    /**
     * Movability depends on disabled alone, so a row can be movable yet not deletable.
     */
    @IgnoredOnParcel
    val isMovable get() = !TextUtils2.isYes(disabled ?: "N")

    @IgnoredOnParcel
    val isRest get() = TextUtils2.isYes(restFlag ?: "N")

    @Suppress("SpellCheckingInspection")
    constructor(
        sequenceNo: Int,
        user: ResponseLineUser,
        userName: String?,
        nodeName: String?,
        restFlag: String?
    ) : this(
        officeUserNo = user.officeUserNo,
        userName = if (userName != null) userName else "",
        nodeId = user.nodeId,
        nodeName = nodeName.orEmpty(),
        // The logged-in user cannot be removed from the line
        deleteAction = if (user.deleteAction) {
            // User numbers are compared as strings, because loginUserData.userNo is compared
            // against officeUserNo.toString().
            if (user.officeUserNo.toString() != OfficeApp.loginUserData.userNo) "Y" else "N"
        } else {
            "N"
        },
        restFlag = restFlag,
        sequenceNo = sequenceNo,
        approvalType = ApprovalLineType.fromValue(user.approvalType)
    )
}
