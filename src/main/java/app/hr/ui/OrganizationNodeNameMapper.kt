/*
 * Single shared function that maps an organization to its node name.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hr.ResponseOrganization

object OrganizationNodeNameMapper : Function1<ResponseOrganization, String> {
    override fun invoke(organization: ResponseOrganization): String  = organization.nodeName
}
