package app.hr.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.hr.CertificateRequestViewModel
import app.repository.PostCertificatesCoroutine

/**
 * Posts a certificate request with the selected id and the given text.
 */
class RequestCertificateCoroutine2(
    private val model: CertificateRequestViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val repository = model.repository
        // Returns false without a request when no id is selected.
        val selectedId: String = model.selectedIdData.value ?: return false
        // Runs the post on the IO dispatcher and returns its result.
        return withContext(Dispatchers.IO, PostCertificatesCoroutine(repository, selectedId, text, null))
    }
}
