/*
 * Fills in each shared member's organization name and position. Employer and member records are
 * fetched in parallel chunks, alongside the full organization and position lists, and then matched
 * by user number, node id and master user number. Every request starts before any result is
 * awaited. The same members list is changed in place, posted to sharedMembersData and then passed
 * to onResult.
 */
package app.schedule.ui

import app.repository.OfficeUserInfosCoroutine
import app.repository.OrganizationsFetcher
import app.repository.RequestMemberInfosCoroutine
import app.repository.RequestPositionsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel

suspend fun CoroutineScope.fetchSharableMembers(
    members: List<ResponseProject.SharedMember>,
    viewModel: SelectAlarmViewModel,
    onResult: (List<ResponseProject.SharedMember>) -> Unit
) {
    val officeUserNos = members.map { it.officeUserNo }
    // User numbers are requested in chunks of at most 100
    val chunks = officeUserNos.windowed(100, 100, true)

    val employerDeferreds = mutableListOf<Deferred<Array<ResponseEmployer>>>()
    for (chunk in chunks) {
        val deferred = async {
            // Each request runs on the IO dispatcher, and a null result becomes an empty array so
            // that flatten can merge all chunks.
            withContext(Dispatchers.IO, OfficeUserInfosCoroutine(viewModel.projectRepository, chunk))
                .orEmpty().toTypedArray()
        }
        employerDeferreds.add(deferred)
    }

    val memberDeferreds = mutableListOf<Deferred<Array<ResponseMember>>>()
    for (chunk in chunks) {
        val deferred = async {
            withContext(Dispatchers.IO, RequestMemberInfosCoroutine(viewModel.projectRepository, chunk))
                .orEmpty().toTypedArray()
        }
        memberDeferreds.add(deferred)
    }

    val organizationDeferred = async {
        withContext(Dispatchers.IO, OrganizationsFetcher(viewModel.projectRepository))
    }

    val positionDeferred = async {
        withContext(Dispatchers.IO, RequestPositionsCoroutine(viewModel.projectRepository))
    }

    val employerArrays = employerDeferreds.awaitAll()
    val employers = employerArrays.toTypedArray().flatten()
    val memberArrays = memberDeferreds.awaitAll()
    val memberInfos = memberArrays.toTypedArray().flatten()
    val organizations = organizationDeferred.await()

    // If either lookup list is null, the function returns without changing members, posting or
    // calling onResult.
    if (organizations == null) {
        return
    }
    val positions = positionDeferred.await()
    if (positions == null) {
        return
    }

    for (member in members) {
        val memberInfo = memberInfos.firstOrNull { it.officeUserNo == member.officeUserNo }
        // A member with no matching info gets a null nodeName, which replaces any earlier value.
        val organization = organizations.firstOrNull { memberInfo != null && it.nodeId == memberInfo.nodeId }
        member.nodeName = organization?.nodeName
        val employer = employers.firstOrNull {
            memberInfo != null &&
            memberInfo.masterUserNo != null &&
            it.masterUserNo == memberInfo.masterUserNo
        }
        // The position is found in two steps: the member info's master user number leads to an
        // employer, and that employer's positionNo leads to a position id. A miss at either step
        // sets position to null.
        val position = positions.firstOrNull {
            employer != null && it.id == employer.positionNo
        }
        member.position = position?.codeContent
    }
    viewModel.sharedMembersData.postValue(members)

    onResult(members)
}
