/*
 * Fetches the form list; a null response or null data yields an empty list.
 */
package app.repository

import app.util.CallUtil

class FormsFetch(
    private val repository: HrCertificateRepository
) {

    fun fetch(): List<Any?> {
        val execute = CallUtil.execute(repository.hrCertificateService.getForms())
        return execute?.data ?: listOf()
    }
}
