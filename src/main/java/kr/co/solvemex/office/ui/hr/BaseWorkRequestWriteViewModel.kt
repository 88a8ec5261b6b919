/*
 * Shared state for work request writing screens: lists of organizations, members, employers and
 * positions, plus the chosen form, date, calculation plan and department. The lookup helpers
 * search these lists one item at a time, so they return null until the lists are filled.
 * applyFormLine joins each line user of a form to those lists to fill in the name, department,
 * rest flag and position. It then groups the users and passes the groups to the approval line base
 * class.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.viewModelScope
import app.approval.ApprovalLineViewModel
import app.hr.ui.requestOrganizationList
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import app.approval2.ApprovalRouteKind
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import app.tree.TreeItem
import app.tree.TreeNode

import java.util.Date

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

open class BaseWorkRequestWriteViewModel(
    val workRequestRepository: HrWorkRepository,
    val commonRepository: OrganizationTreeLoader
) : ApprovalLineViewModel() {
    var organizations = listOf<ResponseOrganization>()
    var allMembers = listOf<ResponseMember>()
    var employers = listOf<ResponseEmployer>()
    var positions = listOf<ResponsePositionOrJob>()
    val mutableMemberList = MutableLiveData<List<ResponseMember>>()
    val memberList: LiveData<List<ResponseMember>> = mutableMemberList
    val mutableUserNo = MutableLiveData<Long>()
    val userNo: LiveData<Long> = mutableUserNo
    /**
     * The current user number comes from the signed-in user's data, converted to Long.
     */
    override fun getCurrentOfficeUserNo(): Long {
        return OfficeApp.loginUserData.id.toLong()
    }

    var disposables: Array<TreeNode<TreeItem>> = emptyArray()
    val mutableForm = MutableLiveData<ResponseWorkRequestForm>()
    val form: LiveData<ResponseWorkRequestForm> = mutableForm
    val mutableDate = MutableLiveData<Date>()
    val date: LiveData<Date> = mutableDate
    override fun isEditable() = false
    /**
     * Null until a form has been set.
     */
    override fun getDocumentRole(): ApprovalRouteKind? {
        return mutableForm.value?.approvalMethod
    }

    val mutablePlan = MutableLiveData<ResponseCalculatePlan>()
    val plan: LiveData<ResponseCalculatePlan> = mutablePlan
    /**
     * Falls back to the key itself when the repository gives null for it.
     */
    fun lookupValue(key: String): String {
        return workRequestRepository.adjustOvernightTime(key) ?: key
    }

    fun getOrganizationName(id: Long): String? {
        return organizations.find { it.nodeId == id }?.nodeName
    }

    /**
     * Goes from member to master user number to employer; any missing link, such as a member with
     * no matching employer, gives null.
     */
    fun getMemberRestFlag(officeUserNo: Long): String? {
        return officeUserNo
            .let { officeNo ->
                allMembers.find { member -> member.officeUserNo == officeNo }
            }?.let { member ->
                member.masterUserNo
            }?.let { masterNo ->
                employers.find { employer -> employer.masterUserNo == masterNo }
            }?.let { employer ->
                employer.restFlag
            }
    }

    open fun setDate(date: Date) {
        // postValue lets callers off the main thread set the date; observers get it later on the
        // main thread, and only the last of several quick posts is delivered.
        mutableDate.postValue(date)
    }

    /** Loads the organization; the signed-in user's memberships then arrive in [memberList]. */
    fun fetchInitialData(onError: (Int) -> Unit) {
        viewModelScope.launch { requestOrganizationList(onError) }
    }

    /** The form's default approval line, one group for each run of users of the same line type. */
    fun applyFormLine(form: ResponseWorkRequestForm) {
        val groups = mutableListOf<ReqResApprovalLineGroup>()
        form.lineUsers.forEachIndexed { index, lineUser ->
            val masterUserNo = allMembers.find { it.officeUserNo == lineUser.officeUserNo }?.masterUserNo
            // The null check keeps a line user with no member from matching an employer whose
            // masterUserNo is null.
            val employer = employers.find { masterUserNo != null && it.masterUserNo == masterUserNo }
            val user = ReqResApprovalLineUser(
                index + 1,
                lineUser,
                employer?.name,
                getOrganizationName(lineUser.nodeId),
                employer?.restFlag
            ).copy(position = positions.find { it.id == employer?.positionNo }?.codeContent.orEmpty())
            // Only neighbours merge: line types A, A, B, A give three groups, [A, A], [B] and [A].
            val last = groups.lastOrNull()
            if (last != null && last.approvalType == user.approvalType) last.approvalUsers.add(user)
            else groups.add(ReqResApprovalLineGroup(user.approvalType, mutableListOf(user)))
        }
        renumberGroups(groups)
        applyGroups(groups)
    }

    /** The department whose form is filled in. */
    var nodeId = 0L

    /** "Y" when the end time falls on the next day, as "01:30(+1)" does. */
    fun overnightOf(endTime: String) = if (endTime.contains("(+1)")) "Y" else "N"
}
