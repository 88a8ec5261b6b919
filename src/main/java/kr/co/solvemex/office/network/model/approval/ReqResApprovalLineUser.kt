/*
 * Holds one user entry of an approval line and is parcelable, so it can be passed between Android
 * components. Flags are stored as strings, and the derived boolean properties read them through
 * isYes, treating a null disabled or rest flag as "N". Those derived properties are left out of
 * the parcel. Two secondary constructors build an entry from an organization-tree pick or from a
 * ResponseLineUser, and every field they do not pass takes the primary constructor's default.
 */
package kr.co.solvemex.office.network.model.approval

import android.os.Parcelable
import app.approval2.ApprovalAction
import app.approval2.ApprovalLineType
import app.approval2.ApprovalStatus
import j7.b_2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hrwork.ResponseLineUser
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

@Suppress("SpellCheckingInspection")
@Parcelize
data class ReqResApprovalLineUser(
    val id: Long = 0,
    @b_2("office_user_no") val officeUserNo: Long = 0,
    @b_2("user_name") val userName: String = "",
    @b_2("node_id") val nodeId: Long = 0,
    @b_2("node_name") val nodeName: String = "",
    val position: String = "",
    @b_2("delete_action") val deleteAction: String = "Y",
    @b_2("changed_node_flag") val changedNodeFlag: String = "N",
    @b_2("deleted_user_flag") val deleteUserFlag: String = "N",
    @b_2("rest_flag") val restFlag: String? = null,
    val active: String = "Y",
    val status: ApprovalStatus? = null,
    @b_2("approval_date") var approvalDate: String? = null,
    @b_2("approval_complete_date") var approvalCompleteDate: String? = null,
    val actions: List<ApprovalAction?>? = null,
    @b_2("sequence_no") var sequenceNo: Int = 0,
    val disabled: String? = "N",
    @b_2("approval_order") var approvalOrder: Int? = 0,
    var approvalType: ApprovalLineType? = null
) : Parcelable {

    @IgnoredOnParcel
    val isActive get() = active.isYes()

    @IgnoredOnParcel
    val isChangedNode get() = changedNodeFlag.isYes()

    /**
     * An entry is deletable only when deletion is allowed and the entry is not disabled, and a
     * null disabled value counts as not disabled.
     */
    @IgnoredOnParcel
    val isDeletable get() = deleteAction.isYes() && !(disabled ?: "N").isYes()

    @IgnoredOnParcel
    val isDelete get() = deleteUserFlag.isYes()

    /**
     * Movability depends only on disabled and ignores deleteAction.
     */
    @IgnoredOnParcel
    val isMovable get() = !(disabled ?: "N").isYes()

    @IgnoredOnParcel
    val isRest get() = (restFlag ?: "N").isYes()

    /** A user picked in the organization tree for an approval line. */
    constructor(officeUserNo: Long, name: String, nodeId: Long, nodeName: String, position: String, restFlag: String?) :
        this(officeUserNo = officeUserNo, userName = name, nodeId = nodeId, nodeName = nodeName, position = position, restFlag = restFlag)

    /**
     * Builds an entry from a ResponseLineUser at the given sequence number, turning a null
     * userName or nodeName into an empty string and mapping the approval type through
     * ApprovalLineType.fromValue.
     */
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
            // The number is compared as text against the login user's number, so officeUserNo 42
            // with userNo "42" gives "N".
            if (user.officeUserNo.toString() != OfficeApp.loginUserData.userNo) "Y" else "N"
        } else {
            "N"
        },
        restFlag = restFlag,
        sequenceNo = sequenceNo,
        approvalType = ApprovalLineType.fromValue(user.approvalType)
    )
}
