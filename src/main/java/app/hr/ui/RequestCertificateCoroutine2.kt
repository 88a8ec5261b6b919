/*
 * Suspend block that posts a certificate request for the selected id with the given text and
 * returns the repository's Boolean result.
 */
package app.hr.ui

import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.ui.hr.CertificateRequestViewModel

class RequestCertificateCoroutine2(
    private val model: CertificateRequestViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val repository = model.repository
        // With no selected id it returns false and nothing is posted.
        val selectedId: String = model.selectedIdData.value ?: return false
        // The post runs on the IO dispatcher inside the repository.
        return repository.postCertificate(selectedId, text)
    }
}
