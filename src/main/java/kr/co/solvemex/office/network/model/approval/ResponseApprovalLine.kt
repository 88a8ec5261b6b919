/*
 * Holds the approval line returned by the server and turns it into the groups the app works with.
 * The Y/N universal flag decides whether groups or lines is the active source; approvalLineGroup
 * picks it, and the copy, extract and refine helpers all start from a copy of that choice. For a
 * universal line, groups with the same approval type are merged into one group. Finding the
 * logged-in user compares officeUserNo as text with OfficeApp.loginUserData.id. Parcelable is
 * written by hand, so writeToParcel and createFromParcel must handle fields in the same order.
 */
package kr.co.solvemex.office.network.model.approval

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import com.google.gson.annotations.SerializedName
import kr.co.solvemex.office.OfficeApp
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

// 전자결재 결재선
@Keep
data class ResponseApprovalLine(

    // 결재자 지정 방식
    @SerializedName("approval_method") val approvalMethod: ApprovalRouteKind?,
    // 범용결재선 지정여부 Y : 범용
    val universal: String?,

    // 결재선 지정 시 허용된 결재선 종류
    @SerializedName("allowed_types") val allowedTypes: List<ApprovalLineType>,

    // 범용 결재선
    val groups: List<ReqResApprovalLineGroup>?,
    // 손수 결재선
    val lines: List<ReqResApprovalLineGroup>?
) : Parcelable {

    // 범용 결재선지정 여부
    val isUniversal: Boolean
        get() {
            // 지정 방식 : 손수 지정(N or null), 범용 결재선(Y)
            return universal != null && universal.isYes()
        }

    /**
     * Null when the chosen source list is null; the other list is ignored even if it holds data.
     */
    val approvalLineGroup: List<ReqResApprovalLineGroup>?
        get() {
            return if (isUniversal) {
                groups
            } else {
                lines
            }
        }


    // app 에서 사용할 수 있도록 재정리 된 결재자 그룹
    val refinedApprovalLineGroups: List<ReqResApprovalLineGroup>
        get() {

            // Universal lines are merged by approval type, while other lines are only copied; a
            // null source gives an empty list here rather than null.
            return buildList<ReqResApprovalLineGroup> {
                if (isUniversal) {
                    addAll(getUniversalApprovalLineGroupsByApprovalType())
                } else {
                    addAll(copyApprovalLineGroup() ?: listOf())
                }
            }
        }

    // 결재선 전체 복제
    fun copyApprovalLineGroup(): ArrayList<ReqResApprovalLineGroup>? {
        // Returns null, not an empty list, when the active source is null, and each caller decides
        // how to treat that.
        val approvalLineGroup: List<ReqResApprovalLineGroup> = approvalLineGroup
            ?: return null

        val refined = arrayListOf<ReqResApprovalLineGroup>()
        // Each group is added as it.copy() into a new list, so adding to or removing from the
        // result does not change groups or lines.
        approvalLineGroup.forEach {
            refined.add(it.copy())
        }

        return refined
    }

    // 결재 유형별 저장된 결재자 정보 추출
    fun extractApprovalLineGroupList(approvalType: ApprovalLineType): List<ReqResApprovalLineGroup> {
        val extractList: List<ReqResApprovalLineGroup>? = copyApprovalLineGroup()?.filter { it.approvalType == approvalType }
        // When the source is null or no group matches, one new group built from the type alone is
        // returned, so callers always get at least one item. Example: types [A, B], asking for C
        // gives [ReqResApprovalLineGroup(C)].
        return if (extractList == null || extractList.isEmpty()) {
            listOf(ReqResApprovalLineGroup(approvalType))
        } else {
            extractList
        }
    }


    // 제외할 결재 유형을 뺀 결재선 그룹 반환
    fun extractExceptionApprovalLineGroupList(exceptionApprovalType: ApprovalLineType): List<ReqResApprovalLineGroup>? {
        // Unlike the including variant, this passes null through and may return an empty list.
        return copyApprovalLineGroup()?.filter { it.approvalType != exceptionApprovalType }
    }


    // 결재 유형 순서대로 결재선 수합 및 정제
    // 범용 결재선 정제
    private fun getUniversalApprovalLineGroupsByApprovalType(): List<ReqResApprovalLineGroup> {

        // buildList is inline, so each return listOf() below leaves the whole function with an
        // empty list and discards groups already added.
        return buildList<ReqResApprovalLineGroup> {

            // 전달 받은 결재선이 null 인 경우
            val userGroups = copyApprovalLineGroup() ?: return listOf()


            // mutableMapOf keeps insertion order, so merged groups come out in the order each
            // approval type first appears; a null approvalType gets its own key.
            val groupByApprovalLineType: MutableMap<ApprovalLineType?, MutableList<ReqResApprovalLineGroup>> = mutableMapOf()

            // 결재 유형(결재 그룹) 별 결재선 그루핑
            userGroups.forEach {

                if (!groupByApprovalLineType.containsKey(it.approvalType)) {
                    groupByApprovalLineType[it.approvalType] = mutableListOf()
                }

                groupByApprovalLineType[it.approvalType]?.add(it)
            }


            groupByApprovalLineType.forEach {
                val groupByApprovalLine = it.value

                // 그룹 결재 정보가 없는 경우 범용 결재선이라고 판단 할 수 없다.
                val lineGroup = groupByApprovalLine.firstOrNull()
                    ?: return listOf()

                // Example: three type-A groups with users [u1], [u2] and [u3] become one group
                // whose approvalUsers is [u1, u2, u3], and the later groups are dropped. The first
                // group is extended in place.
                groupByApprovalLine.takeIf { it.size >= 2 }?.run {
                    // root 객체를 기준으로 사용자 추가
                    val size = this.size
                    for (idx in 1 until size) {
                        // 결재자 그룹에 결재자 추가
                        lineGroup.approvalUsers?.addAll(this[idx].approvalUsers)
                    }
                }

                // 결재선 1차 추가
                add(lineGroup)
            }
        }
    }

    /**
     * Null when there is no group for the user, its user list is null, or no user id matches.
     */
    fun findMineApprovalData(): ReqResApprovalLineUser? {
        val approvalLineGroup: ReqResApprovalLineGroup = this.findMineApprovalLineGroup()
            ?: return null

        val approvalUser = approvalLineGroup.approvalUsers ?: return null

        return approvalUser.firstOrNull { it.officeUserNo.toString() == OfficeApp.loginUserData.id }
    }

    // 자신의 결재 차수 찾기
    fun findMineApprovalLineGroup(): ReqResApprovalLineGroup? {
        // Searches the unmerged source list, not refinedApprovalLineGroups, so the first group
        // that contains the user wins.
        val group = approvalLineGroup
        // 결재자 지정 대상이 없는 경우 배제
        if (group.isNullOrEmpty()) {
            return null
        }

        return group.firstOrNull func@{

            it.approvalUsers.any { user ->

                // 유저의 번호에서 검색된 번호와 유저의 번호가 같다면 해당 자신의 결재 차수라고 판단한다.
                user.officeUserNo.toString() == OfficeApp.loginUserData.id
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Layout: approvalMethod, universal, the allowedTypes count with a 0/1 flag and enum name per
     * entry, then for groups and lines a 0/1 null flag, a size and each group's own data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(approvalMethod, flags)

        out.writeString(universal)

        out.writeInt(allowedTypes.size)
        allowedTypes.forEach {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }

        if (groups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groups!!.size)
            groups!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (lines == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lines!!.size)
            lines!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseApprovalLine> = object : Parcelable.Creator<ResponseApprovalLine> {
            override fun newArray(size: Int): Array<ResponseApprovalLine?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ResponseApprovalLine {
                // Reads in exactly the order writeToParcel writes; a change on either side must be
                // mirrored on the other.
                val approvalMethod = parcel.readParcelable<ApprovalRouteKind>(ResponseApprovalLine::class.java.classLoader)
                val universal = parcel.readString()

                val allowTypeSize = parcel.readInt()
                val allowTypes: MutableList<ApprovalLineType?> = ArrayList(allowTypeSize)
                for (idx in 0 until allowTypeSize) {
                    val isAllowedAdd = parcel.readInt() != 0
                    val allowedType: ApprovalLineType? = if (isAllowedAdd) {
                        // valueOf throws if the stored name no longer matches an ApprovalLineType
                        // constant.
                        ApprovalLineType.valueOf(parcel.readString()!!)
                    } else {
                        null
                    }

                    allowTypes.add(allowedType)
                }

                // A 0 flag restores null, so null and empty lists stay distinct after
                // unparcelling.
                val groups: List<ReqResApprovalLineGroup>? = if (parcel.readInt() != 0) {
                    val items = parcel.readInt()
                    var itemIndex = 0

                    val outList = ArrayList<ReqResApprovalLineGroup>(items)
                    while (itemIndex != items) {
                        outList.add(ReqResApprovalLineGroup.CREATOR.createFromParcel(parcel))
                        itemIndex++
                    }

                    outList
                } else {
                    null
                }

                val lines: List<ReqResApprovalLineGroup>? = if (parcel.readInt() != 0) {
                    val items = parcel.readInt()
                    var itemIndex = 0

                    val outList = ArrayList<ReqResApprovalLineGroup>(items)
                    while (itemIndex != items) {
                        outList.add(ReqResApprovalLineGroup.CREATOR.createFromParcel(parcel))
                        itemIndex++
                    }

                    outList
                } else {
                    null
                }

                return ResponseApprovalLine(approvalMethod, universal, allowTypes as MutableList<ApprovalLineType>, groups, lines)
            }
        }
    }
}
