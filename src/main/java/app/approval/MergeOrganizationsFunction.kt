/*
 * Appends loaded organizations, positions, members and employers to the write view model, then
 * enriches only the members belonging to the logged-in user. Each of these takes its node name,
 * node id and order from its organization, and its name and position label from the matching
 * employer. The enriched members are published to mutableMembers, sorted by MemberOrderComparator.
 */
package app.approval

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

/**
 * 조직/직위/사용자 정보를 병합하는 람다.
 */
class MergeOrganizationsFunction(private val model: DocumentWriteViewModel) :
    (
    List<ResponseOrganization>,
    List<ResponsePositionOrJob>,
    List<ResponseMember>,
    List<ResponseEmployer>,
) -> Unit {

    override fun invoke(
        organizations: List<ResponseOrganization>,
        positions: List<ResponsePositionOrJob>,
        members: List<ResponseMember>,
        employers: List<ResponseEmployer>,
    ) {
        model.organizations.addAll(organizations)
        model.positions.addAll(positions)
        model.members.addAll(members)
        model.employers.addAll(employers)

        // officeUserNo is turned into a string before it is compared with the login userNo.
        val myMembers = model.members.filter { it.officeUserNo.toString() == OfficeApp.loginUserData.userNo }

        myMembers.forEach { member ->
            val org = model.organizations.find { it.nodeId == member.nodeId }
            org?.let {
                member.nodeName = it.nodeName
                member.organizationNodeId = it.nodeId
                member.order = it.lft
            }
            // A null masterUserNo never matches; without an employer the member keeps its current
            // name and position, and the rest of the loop body is skipped.
            val employer = model.employers.find {
                member.masterUserNo != null && it.masterUserNo == member.masterUserNo
            } ?: return@forEach
            member.name = employer.name
            val job = model.positions.find { it.id == employer.positionNo }
            member.position = job?.codeContent
        }

        model.mutableMembers.value = myMembers.sortedWith(MemberOrderComparator())
    }
}
