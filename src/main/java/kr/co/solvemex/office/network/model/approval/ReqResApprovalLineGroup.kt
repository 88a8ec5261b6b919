/*
 * Models one group in an approval line, with its type, edit permissions and ordered users, as
 * exchanged with the server and passed between screens as a Parcelable. movable and deletable
 * combine the line type, the disabled flag and the server's action fields. The no-argument copy
 * gives the group its own user list. writeToParcel and CREATOR must keep the same field order, and
 * that order includes approvalOrder and isAllowChangeApprover even though both are marked
 * @Transient.
 */
package kr.co.solvemex.office.network.model.approval

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.approval2.ApprovalLineType
import json.JsonName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

data class ReqResApprovalLineGroup(
    // 결재, 수신참조 등
    @JsonName("approval_type") var approvalType: ApprovalLineType? = ApprovalLineType.APPROVAL,

    // Y or N
    val disabled: String = "N",

    // 그룹 이동 가능 여부
    @JsonName("move_action") val moveAction: String? = "Y",

    // 그룹 삭제 가능 여부
    @JsonName("delete_action") val deleteAction: String? = "Y",

    @JsonName("group_no") var groupNo: Int = 0,

    @JsonName("approval_users") var approvalUsers: MutableList<ReqResApprovalLineUser> = ArrayList(),

    @Transient
    var approvalOrder: Int = 0,

    @Transient
    var isAllowChangeApprover: Boolean = true

) : Parcelable {

    /** A group added to a document's line; [allowed] says whether its approvers may be changed. */
    constructor(approvalType: ApprovalLineType?, approvalUsers: MutableList<ReqResApprovalLineUser>, allowed: Boolean) :
        this(approvalType = approvalType, approvalUsers = approvalUsers, isAllowChangeApprover = allowed)

    /** A new group of a type with the users picked for it. */
    constructor(approvalType: ApprovalLineType?, approvalLineUsers: MutableList<ReqResApprovalLineUser>) :
        this(approvalType = approvalType, approvalUsers = approvalLineUsers)

    /**
     * The generated data-class copy would share the same MutableList, so this passes a new list
     * holding the same user objects; adding or removing users on the copy leaves the original's
     * list unchanged.
     */
    fun copy(): ReqResApprovalLineGroup {
        return copy(approvalUsers = approvalUsers.toMutableList())
    }

    private val isDisable: Boolean get() {
        return disabled.isYes()
    }

    /**
     * The placeholder goes at the end of the list, so it takes the last position in the group.
     */
    fun addEmptyUserItem() {
        approvalUsers.add(ReqResApprovalLineUser(id = -1L)) // 빈 사용자 항목 (id -1)
    }

    fun movable(): Boolean {
        // A CC group is never movable, whatever its other fields say. Any other type also needs a
        // non-disabled group and a non-null moveAction that passes isYes.
        return approvalType != ApprovalLineType.CC && !isDisable && moveAction != null && moveAction.isYes()
    }

    fun deletable(): Boolean {
        // Follows the same rule as movable but checks deleteAction, so a group can be movable
        // without being deletable.
        return approvalType != ApprovalLineType.CC && !isDisable && deleteAction != null && deleteAction.isYes()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence marker comes before the enum name, so a null type writes only 0 and no
        // string; the reader checks this int before reading a name.
        out.writeInt(approvalType?.let { 1 } ?: 0)
        approvalType?.let { out.writeString(it.name) }
        out.writeString(disabled)
        out.writeString(moveAction)
        out.writeString(deleteAction)
        out.writeInt(groupNo)
        // The count is written before the users so the reader knows how many to read.
        out.writeInt(approvalUsers.size)

        // Each user writes itself inline into this parcel, matching the creator-based read in
        // createFromParcel.
        approvalUsers.forEach { it.writeToParcel(out, flags) }

        out.writeInt(approvalOrder)
        out.writeInt(if (isAllowChangeApprover) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReqResApprovalLineGroup> {
            override fun createFromParcel(parcel: Parcel): ReqResApprovalLineGroup {
                // valueOf throws if the written name no longer matches an ApprovalLineType
                // constant.
                val approvalType = if (parcel.readInt() == 0) null else ApprovalLineType.valueOf(parcel.readString()!!)
                val disabled = parcel.readString()!!
                val moveAction = parcel.readString()
                val deleteAction = parcel.readString()
                val groupNo = parcel.readInt()
                val userCount = parcel.readInt()
                // Sized to userCount so the list does not grow while reading.
                val approvalUsers = ArrayList<ReqResApprovalLineUser>(userCount)
                repeat(userCount) {
                    // Each user must read exactly what its own writeToParcel wrote; otherwise the
                    // approvalOrder read that follows starts at the wrong position.
                    approvalUsers.add(parcelableCreator<ReqResApprovalLineUser>().createFromParcel(parcel))
                }
                val approvalOrder = parcel.readInt()
                // Any nonzero int reads as true, mirroring the 1/0 write.
                val isAllowChangeApprover = parcel.readInt() != 0
                return ReqResApprovalLineGroup(
                    approvalType = approvalType,
                    disabled = disabled,
                    moveAction = moveAction,
                    deleteAction = deleteAction,
                    groupNo = groupNo,
                    approvalUsers = approvalUsers,
                    approvalOrder = approvalOrder,
                    isAllowChangeApprover = isAllowChangeApprover)
            }

            override fun newArray(size: Int): Array<ReqResApprovalLineGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
