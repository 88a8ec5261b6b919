/*
 * Copies fetched organization, member and employer lists into an OrganizationViewModel when the
 * instance is invoked.
 */
package app.hr.ui

import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.ui.hr.OrganizationViewModel

class LoadOrganizationTreeNodes(
    private val model: OrganizationViewModel,
    private val organizations: List<ResponseOrganization>,
    private val members: List<ResponseMember>,
    private val employers: List<ResponseEmployer>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Organizations and members replace the model's lists, but employers are added to the
        // existing collection, so each invoke grows it by the passed employers.
        model.organizations = organizations
        model.members = members
        model.employers.addAll(employers)
    }
}
