package app.hr.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel

suspend fun CertificateDetailViewModel.requestGetCertificate() {
    // Without a certificateId in the saved state, nothing is requested.
    val id = savedStateHandle.get<String>("certificateId")
    if (id != null) {
        // The repository call runs on the IO dispatcher; the result is published from the caller's
        // context.
        mutableCertificate.postValue(certificateRepository.getCertificate(id))
    }
}

/**
 * The certificate request as the Java dispatchers launch it: the coroutine body reads the
 * certificate of [viewModel] again.
 */
class CertificateRequestContinuation(
    private val viewModel: CertificateDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestGetCertificate()
}
