/*
 * Keeps an editable approval line, an ordered list of groups that each hold ordered users, and
 * publishes it through LiveData. Most edits read the current list, copy the groups, add, remove or
 * swap users or groups, and then pass the result to applyGroups. applyGroups sets each group's
 * approvalOrder and replaces mutableGroups. Group moves are held in pendingGroups instead, and
 * only commitPending renumbers and publishes them. Subclasses supply the editable flag, the
 * document role and the current user; when the flag or the user number is null, applyGroups
 * publishes nothing.
 */
package app.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.mail.select.AttachmentListViewModel
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import java.util.Collections

abstract class ApprovalLineViewModel : AttachmentListViewModel() {
    /**
     * Writable source behind groups. reorderUser, moveApprovalUser, removeGroup, removeUser,
     * addGroup and addUsers all replace its value through applyGroups, while moveGroup writes
     * pendingGroups instead.
     */
    val mutableGroups = MutableLiveData<List<ReqResApprovalLineGroup>>()
    /** 관찰 가능한 결재선 목록 */
    val groups: LiveData<List<ReqResApprovalLineGroup>> = mutableGroups
    /** 결재선 임시 보관 객체 */
    var pendingGroups: List<ReqResApprovalLineGroup>? = null

    /**
     * A null result makes moveGroup return false, and makes applyGroups and normalizeLines do
     * nothing. true or false chooses between their editable and non-editable branches.
     */
    abstract fun isEditable(): Boolean?
    abstract fun getDocumentRole(): ApprovalRouteKind?
    /** 현재 사용자 번호 */
    abstract fun getCurrentOfficeUserNo(): Long?

    /**
     * 지정 그룹 안에서 사용자의 순서를 변경한다.
     */
    fun reorderUser(groupNo: Int, officeUserNo: Long, toIndex: Int) {
        val originList = mutableGroups.value ?: return

        val originGroup = originList.find { it.groupNo == groupNo }
        // For example, with four users [a,b,c,d], a toIndex of 3 equals size - 1, so nothing
        // moves.
        if (originGroup != null && originGroup.approvalUsers.size - 1 == toIndex) {
            // 마지막 위치로는 이동하지 않음
            return
        }
        val models = originList.map {
            if (it.groupNo != groupNo) return@map it

            val group = it.copy()
            val userIndex = group.approvalUsers.indexOfFirst { user -> user.officeUserNo == officeUserNo }
            // Moves by adjacent swaps so the users in between shift by one. Moving a from 0 to 2
            // in [a,b,c,d] swaps 0↔1 and then 1↔2, which gives [b,c,a,d]; a move upward swaps
            // backwards in the same way.
            if (userIndex < toIndex) {
                for (i in userIndex until toIndex) {
                    Collections.swap(group.approvalUsers, i, i + 1)
                }
            } else {
                for (i in userIndex downTo toIndex + 1) {
                    Collections.swap(group.approvalUsers, i, i - 1)
                }
            }
            return@map group
        }
        applyGroups(models)
    }

    /**
     * 그룹 이동
     */
    fun moveGroup(fromIndex: Int, toIndex: Int): Boolean {
        val editable = isEditable() ?: return false
        // Starts from the staged list when there is one, so repeated calls build on one another
        // until commitPending.
        val originList = pendingGroups ?: mutableGroups.value ?: return false
        val list = originList.map { it.copy() }.toMutableList()

        // The move is refused when toIndex is past the end or the group at toIndex is not movable.
        if (list.size <= toIndex) return false
        if (!list[toIndex].movable()) return false

        val fromGroup = list[fromIndex]
        val toGroup = list[toIndex]

        if (!editable) {
            return false
        } else {
            // Each of the two groups must have no type or a type that requires a signature;
            // otherwise the list is left alone and false is returned.
            if ((fromGroup.approvalType == null || fromGroup.approvalType?.isSignatureRequired() == true)
                && (toGroup.approvalType == null || toGroup.approvalType?.isSignatureRequired() == true)
            ) {
                // Uses the same adjacent-swap shift as reorderUser, applied to whole groups.
                if (fromIndex < toIndex) {
                    for (i in fromIndex until toIndex) {
                        Collections.swap(list, i, i + 1)
                    }
                } else {
                    for (i in fromIndex downTo toIndex + 1) {
                        Collections.swap(list, i, i - 1)
                    }
                }
                // The result is only staged: observers of groups see nothing until commitPending,
                // and groupNo values are not renumbered here.
                pendingGroups = list
                return true
            }
        }
        return false
    }

    /**
     * 사용자를 지정 그룹으로 이동시킨다.
     */
    fun moveApprovalUser(
        sourceGroupNo: Int,
        targetGroupNo: Int,
        targetIndex: Int,
        user: ReqResApprovalLineUser,
        onRejected: (ApprovalLineType) -> Unit
    ) {
        // A missing list, group or type, or a target that does not allow approver changes, ends
        // the move without calling onRejected.
        val originList = mutableGroups.value ?: return
        val targetGroup = originList.find { it.groupNo == targetGroupNo } ?: return
        if (!targetGroup.isAllowChangeApprover) return
        val targetGroupType = targetGroup.approvalType ?: return
        val sourceGroup = originList.find { it.groupNo == sourceGroupNo } ?: return
        val sourceGroupType = sourceGroup.approvalType ?: return
        // The capacity check runs only when the user moves between types, because a move within
        // one type keeps that type's total the same. For example, with maxUserCount 3 and three
        // counted users already in the target type, the move is rejected.
        if (sourceGroupType != targetGroupType) {
            val count = countUsers(targetGroupType)
            if (count >= targetGroupType.maxUserCount) {
                onRejected(targetGroupType) // 이동 불가
                return
            }
        }

        val models = originList.map {
            val group = it.copy()
            when (it.groupNo) {
                sourceGroupNo -> {
                    // 출발지는 기존 사용자를 삭제
                    group.approvalUsers.removeIf(ApprovalLineUserNoMatchPredicate(user))
                }

                // The insert index is clamped to size - 1, so the user never goes after the
                // current last entry. With three entries and targetIndex 5, the user goes to index
                // 2.
                targetGroupNo -> {
                    // 목표지는 순서변경 또는 새로 추가
                    group.approvalUsers.add(
                        if (targetIndex < group.approvalUsers.size - 1) targetIndex else group.approvalUsers.size - 1,
                        user
                    )
                }
            }
            return@map group
        }
        applyGroups(models)
    }

    /** A drop whose user could not be found moves nobody. */
    @JvmName("moveApprovalUserOrNone")
    fun moveApprovalUser(sourceGroupNo: Int, targetGroupNo: Int, targetIndex: Int, user: ReqResApprovalLineUser?, onRejected: (ApprovalLineType) -> Unit) {
        // JvmName keeps the two overloads apart on the JVM, because a nullable and a non-null
        // parameter of the same class produce the same signature.
        moveApprovalUser(sourceGroupNo, targetGroupNo, targetIndex, user ?: return, onRejected)
    }

    /**
     * 그룹을 제거한다.
     */
    fun removeGroup(groupNo: Int) {
        val list = mutableGroups.value?.toMutableList() ?: return
        // Only the first group with that number that is also deletable is removed; a match that is
        // not deletable leaves the list untouched.
        var indexToRemove = list.indexOfFirst { it.groupNo == groupNo && it.deletable() }
        if (indexToRemove == -1) return
        list.removeAt(indexToRemove)
        // Renumbering closes the gap: removing group 2 from groups 1, 2, 3 leaves groups 1, 2.
        renumberGroups(list)
        applyGroups(list)
    }

    /**
     * 사용자를 그룹에서 제거한다.
     */
    fun removeUser(groupNo: Int, officeUserNo: Long) {
        // Ends without publishing when there is no list. Every group is still copied and passed
        // on, so applyGroups recomputes all the orders.
        val originList = mutableGroups.value
        val models = originList?.map {
            val group = it.copy()
            when (it.groupNo) {
                groupNo -> {
                    // 해당 사용자 삭제
                    group.approvalUsers.removeIf(OfficeUserNoPredicate(officeUserNo))
                }
            }
            return@map group
        } ?: return
        applyGroups(models)
    }

    /**
     * 그룹 순번을 갱신한다.
     */
    fun renumberGroups(models: List<ReqResApprovalLineGroup>?) {
        // Numbers the given groups 1..n by position, changing them in place; null is a no-op.
        models?.forEachIndexed { index, m ->
            m.groupNo = index + 1
        }
    }

    /**
     * 그룹별 결재 순서를 계산해 반영한다.
     */
    fun applyGroups(models: List<ReqResApprovalLineGroup>) {
        // When either value is null the method stops here, mutableGroups keeps its old value, and
        // the edited list is dropped.
        val editable = isEditable() ?: return
        val currentUserNo = getCurrentOfficeUserNo() ?: return

        var orderStart = 1
        for (i in models.indices) {
            // When the line is not editable, a group that contains the current user and more than
            // one user whose id is not -1 skips one order number first.
            if (!editable) {
                // 현재 사용자가 포함된 그룹에 실제 사용자가 둘 이상이면 순서를 하나 건너뜀
                val isOwnDraft = models[i].approvalUsers.any { it.officeUserNo == currentUserNo }
                if (isOwnDraft) {
                    val effectiveReviewers = models[i].approvalUsers.filter { it.id != -1L }
                    if (effectiveReviewers.size > 1) orderStart++
                }
            }
            // Editable example: a single-order group 1 gets order 1 and adds 1. Group 2, with
            // three users of which one has id -1, gets order 2 and adds 2. Group 3 then gets order
            // 4.
            models[i].approvalOrder = orderStart

            // Single-order groups, as judged for the document role, use one number; other groups
            // use one per user whose id is not -1. The floor of 1 still advances the order past
            // groups with no counted users.
            val inc = if (editable) {
                if (models[i].approvalType?.isSingleOrder(getDocumentRole()) == true) {
                    1
                } else {
                    maxOf(1, models[i].approvalUsers.filter { it.id != -1L }.size)
                }
            } else {
                // 현재 사용자를 제외한 실제 사용자 수만큼 증가
                maxOf(1, models[i].approvalUsers
                    .filter { it.id != -1L && it.officeUserNo != currentUserNo }
                    .size)
            }

            orderStart += inc
        }

        // Publishes the same list instance it was given, after its orders have been set.
        mutableGroups.value = models
    }

    /**
     * The order matters: renumber the staged groups, publish them, then clear the stage. With
     * nothing staged, renumbering is a no-op and applyGroups is never reached.
     */
    fun commitPending() {
        renumberGroups(pendingGroups)
        applyGroups(pendingGroups ?: return)
        pendingGroups = null
    }

    /**
     * 그룹을 추가한다. 마지막 수신참조 그룹이 있으면 그 앞에 삽입.
     */
    fun addGroup(group: ReqResApprovalLineGroup) {
        // A group that allows approver changes gets an empty user entry. addUsers and
        // moveApprovalUser then insert before the last entry, which keeps it at the bottom.
        if (group.isAllowChangeApprover) {
            group.addEmptyUserItem()
        }
        val list: MutableList<ReqResApprovalLineGroup> =
            mutableGroups.value?.toMutableList() ?: ArrayList()
        // Example: in [A, CC, CC] the last CC is at index 2, which gives [A, CC, new, CC]. When
        // there is no CC group, the new group is appended.
        val indexOfLastCC = list.indexOfLast { it.approvalType == ApprovalLineType.CC }
        if (indexOfLastCC == -1) {
            list.add(group)
        } else {
            list.add(indexOfLastCC, group)
        }

        // Renumbering after the insert keeps each groupNo equal to its position.
        renumberGroups(list)
        applyGroups(list)
    }

    /**
     * 지정 그룹에 사용자들을 추가한다.
     */
    fun addUsers(groupNo: Int, users: List<ReqResApprovalLineUser>) {
        // The target group needs at least one entry, because users are inserted at index size - 1.
        val originList = mutableGroups.value
        val models = originList?.map {
            val group = it.copy()
            when (it.groupNo) {
                groupNo -> {
                    // 결재선 맨아래 한명 비워둠
                    group.approvalUsers.addAll(group.approvalUsers.size - 1, users)
                }
            }
            return@map group
        } ?: return
        applyGroups(models)
    }

    /**
     * 유형별 그룹 수 카운팅.
     */
    fun getLineCount(approvalType: ApprovalLineType): Int {
        // Counts groups of the type, not users, and returns 0 when there is no list.
        val originList = mutableGroups.value
        return originList?.count { it.approvalType == approvalType } ?: 0
    }

    /**
     * 그룹의 사용자 가져오기.
     */
    fun getUser(groupNo: Int, index: Int): ReqResApprovalLineUser? {
        // Returns null only when the list or the group is missing. index must lie within the
        // group's users, or the list access throws.
        val originList = mutableGroups.value
        val group = originList?.find { it.groupNo == groupNo } ?: return null
        return group.approvalUsers[index]
    }

    /**
     * 결재선 인원 카운팅.
     */
    fun countUsers(approvalType: ApprovalLineType) : Int {
        val originList = mutableGroups.value
        // Adds up users across every group of the type and skips entries whose id is -1.
        return originList?.filter { it.approvalType == approvalType }?.fold(0) { sum, element -> sum + element.approvalUsers.count { it.id != -1L } } ?: 0
    }

    /**
     * 사용자 index 반환
     */
    fun indexOfUser(groupNo: Int, officeUserNo: Long): Int {
        // Returns -1 when there is no list, no such group, or the user is not in the group.
        val originList = mutableGroups.value
        val group = originList?.find { it.groupNo == groupNo } ?: return -1
        return group.approvalUsers.indexOfFirst { it.officeUserNo == officeUserNo }
    }

    /**
     * 결재선 정리해서 반환
     */
    fun normalizeLines(): List<ReqResApprovalLineGroup>? {
        // Changes the published list in place and does not set mutableGroups again, so observers
        // are not notified.
        val editable = isEditable() ?: return null
        val groups = mutableGroups.value ?: return null

        // Editable: number the groups 1..n, drop users matched by UnassignedUserPredicate, then
        // set each remaining user's sequenceNo to its position 1..n. Otherwise: drop
        // UnsavedUserPredicate matches and set each user's approvalOrder to its position, leaving
        // the group numbers as they are.
        if (editable) {
            groups.forEachIndexed { groupIndex, g ->
                g.groupNo = groupIndex + 1
                g.approvalUsers.removeIf(UnassignedUserPredicate.INSTANCE)
                g.approvalUsers.forEachIndexed { userIndex, m ->
                    m.sequenceNo = userIndex + 1
                }
            }
        } else {
            groups.forEach { g ->
                g.approvalUsers.removeIf(UnsavedUserPredicate.INSTANCE)
                g.approvalUsers.forEachIndexed { userIndex, m ->
                    m.approvalOrder = userIndex + 1
                }
            }
        }

        return groups
    }
}
