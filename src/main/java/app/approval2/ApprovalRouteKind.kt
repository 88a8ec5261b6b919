/*
 * Each route kind decides which default groups a document's approval line starts with.
 * addDefaultGroups runs a fixed sequence of insertGroupAfter calls. Each call places a group after
 * an anchor type that an earlier step in the sequence usually added, so the order of the steps
 * shapes the final list. Groups already present are never duplicated or moved. The kind also
 * travels in a Parcel as its constant name.
 */
package app.approval2

import android.os.Parcel
import android.os.Parcelable
import app.approval2.ApprovalLineType.APPLICATION
import app.approval2.ApprovalLineType.APPROVAL
import app.approval2.ApprovalLineType.CC
import app.approval2.ApprovalLineType.CIRCULATE
import app.approval2.ApprovalLineType.CO_APPROVAL
import app.approval2.ApprovalLineType.FINANCIAL
import app.approval2.ApprovalLineType.RECEIVE
import app.approval2.ApprovalLineType.RECIPIENT_CC
import app.approval2.ApprovalLineType.RESOLUTION
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup

enum class ApprovalRouteKind : Parcelable {
    ADF,
    ADEF,
    BCF,
    AFGHI,
    I;

    fun addDefaultGroups(groups: MutableList<ReqResApprovalLineGroup>) {
        if (this == ADF || this == ADEF || this == AFGHI) {
            insertGroupAfter(groups, APPROVAL, null)
        }
        if (this == ADF || this == ADEF) {
            insertGroupAfter(groups, CO_APPROVAL, APPROVAL)
        }
        if (isFinancialRoute()) {
            insertGroupAfter(groups, FINANCIAL, CO_APPROVAL)
        }
        if (this == BCF) {
            insertGroupAfter(groups, APPLICATION, null)
        }
        if (this == BCF) {
            insertGroupAfter(groups, RESOLUTION, APPLICATION)
        }
        if (hasApprovalGroup()) {
            val after = when (this) {
                ADF -> CO_APPROVAL
                ADEF -> FINANCIAL
                AFGHI -> APPROVAL
                // For BCF, APPLICATION and RESOLUTION are added first, so CC follows them.
                BCF -> RESOLUTION
                else -> null
            }
            // For I, hasApprovalGroup is false, so no CC group is added.
            insertGroupAfter(groups, CC, after)
        }
        if (this == AFGHI) {
            insertGroupAfter(groups, RECEIVE, CC)
        }
        if (this == AFGHI) {
            insertGroupAfter(groups, RECIPIENT_CC, RECEIVE)
        }
        if (this == I || this == AFGHI) {
            insertGroupAfter(groups, CIRCULATE, if (this == AFGHI) RECIPIENT_CC else null)
        }
    }

    // Adds a group of the given type right after the last group of type `after`, unless one already exists.
    private fun insertGroupAfter(
        list: MutableList<ReqResApprovalLineGroup>,
        type: ApprovalLineType,
        after: ApprovalLineType?
    ) {
        // A type already in the list stays where it is, so running addDefaultGroups again adds
        // nothing.
        if (list.any { it.approvalType == type }) return
        // When no group matches the anchor, the index falls back to 0, so the new group goes
        // second: [X, Y] becomes [X, new, Y], and [X] becomes [X, new].
        var lastIndexOfAfterType = list.indexOfLast { after == it.approvalType }
        if (lastIndexOfAfterType == -1) lastIndexOfAfterType = 0
        val group = ReqResApprovalLineGroup(type)
        // An empty list (a form's line with no groups yet) takes the group as its first.
        if (list.isEmpty()) {
            list.add(group)
            return
        }
        if (lastIndexOfAfterType == list.size - 1) {
            list.add(group)
        } else {
            list.add(lastIndexOfAfterType + 1, group)
        }
    }

    fun hasApprovalGroup(): Boolean {
        return when (this) {
            ADF, ADEF, AFGHI, BCF -> true
            I -> false
        }
    }

    fun isFinancialRoute(): Boolean {
        return this == ADEF
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalRouteKind> {
        override fun newArray(size: Int): Array<ApprovalRouteKind?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ApprovalRouteKind {
            val name = parcel.readString()
            // A missing name reads back as ADF, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return if (name == null) ADF else valueOf(name)
        }
    }
}
