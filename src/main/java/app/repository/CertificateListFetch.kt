/*
 * Fetches one page of certificate issuances, 20 per page in descending order, through
 * CallUtil.execute.
 */
package app.repository

import app.util.CallUtil

class CertificateListFetch(
    private val repository: HrCertificateRepository,
    private val page: Int
) {

    fun fetch() = CallUtil.execute(
        repository.hrCertificateService.getIssuances(
            page,
            20,
            "desc"
        )
    )
}
