/*
 * Merges organization tree data into the write view model. All four lists are stored on the model
 * first. The logged-in user's member entries are then filled in with node and employer details and
 * published sorted. fromLists copies read-only lists into the mutable form that invoke takes.
 */
package app.hr.ui

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

class OrganizationMerger(private val model: BaseWorkRequestWriteViewModel) : (
    MutableList<ResponseOrganization>,
    MutableList<ResponsePositionOrJob>,
    MutableList<ResponseMember>,
    MutableList<ResponseEmployer>
) -> Unit {
    override fun invoke(
        organizations: MutableList<ResponseOrganization>,
        positions: MutableList<ResponsePositionOrJob>,
        members: MutableList<ResponseMember>,
        employers: MutableList<ResponseEmployer>
    ) {
        model.organizations = organizations
        model.positions = positions
        model.allMembers = members
        model.employers = employers

        // Member user numbers are compared as strings with the login user's number, so only the
        // current user's entries are kept.
        val myMembers = members.filter { i -> (i.officeUserNo.toString()) == OfficeApp.loginUserData.userNo }
        myMembers.forEach { item ->
            model.organizations.find { it.nodeId == item.nodeId }?.let {
                item.nodeName = it.nodeName
                item.organizationNodeId = it.nodeId
                item.order = it.lft
            }
            model.employers.find { it.masterUserNo == item.masterUserNo }?.let {
                item.name = it.name
                // The position name is looked up by the employer's position number and becomes
                // null when none matches.
                item.position = model.positions.find { item -> item.id == it.positionNo }?.codeContent
            }
        }
        // postValue may be called from any thread, and observers get the sorted list later on the
        // main thread.
        model.mutableMemberList.postValue(myMembers.sortedWith(MemberOrderComparator<ResponseMember>()))
    }

    /** The same merge for the read-only lists the organization tree loader hands over. */
    fun fromLists(
        organizations: List<ResponseOrganization>,
        positions: List<ResponsePositionOrJob>,
        members: List<ResponseMember>,
        employers: List<ResponseEmployer>
    ) = invoke(organizations.toMutableList(), positions.toMutableList(), members.toMutableList(), employers.toMutableList())
}
