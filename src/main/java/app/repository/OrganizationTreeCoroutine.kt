/*
 * Fetches organizations, positions, members and employees from the HR server in parallel, hands
 * the raw lists to onResult, and returns the tree that buildOrganizationTree builds from them and
 * orgIds. Any exception inside, including one thrown for a null body, is caught and reported to
 * onError as a string resource id, and load then returns null. Because the requests run inside
 * coroutineScope, a failure in the body cancels requests that are still running.
 */
package app.repository

import app.attendance.UserField
import app.util.CallUtil
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob

class OrganizationTreeCoroutine(
    private val onResult: ((
        orgs: List<ResponseOrganization>,
        positions: List<ResponsePositionOrJob>,
        members: List<ResponseMember>,
        employees: List<ResponseEmployer>
    ) -> Unit)?,
    private val repository: OrganizationTreeLoader,
    private val orgIds: List<Long>?,
    private val onError: ((exceptionCode: Int) -> Unit)?,
    private val employmentTypes: List<UserField>
) {

    suspend fun load() = try {
        coroutineScope {
            // All four requests are started first and awaited afterwards; a missing body aborts the load.
            val orgsDeferred = async {
                CallUtil.execute(repository.hrServer.getOrganizations())?.data
            }

            val positionsDeferred = async {
                CallUtil.execute(repository.hrServer.listPositions())?.data
            }

            val membersDeferred = async {
                CallUtil.execute(repository.hrServer.getMembers())?.data
            }

            val employeesDeferred = async {
                // Employment types are joined as lowercase names, so types named FULL and PART
                // become "full,part".
                CallUtil.execute(
                    repository.hrServer.getEmployees(
                        employmentTypes.joinToString(",") { it.name.lowercase() },
                        99999
                    )
                )?.data
            }

            // The awaits run in this fixed order, so a null organization list ends the load before
            // the other results are checked.
            val orgs = orgsDeferred.await() ?: throw IOException()
            val positions = positionsDeferred.await() ?: throw IOException()
            val members = membersDeferred.await() ?: throw IOException()
            val employees = employeesDeferred.await() ?: throw IOException()

            // onResult runs before the tree is built, so it still receives the lists if
            // buildOrganizationTree throws, and onError is then called as well.
            onResult?.invoke(orgs, positions, members, employees)

            repository.buildOrganizationTree(orgs, positions, members, employees, orgIds)
        }
    } catch (e: Exception) {
        // Every kind of failure maps to the same network error message.
        onError?.invoke(R.string.msg_communication_data_error_network)
        null
    }
}
