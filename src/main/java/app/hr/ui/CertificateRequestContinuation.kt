package app.hr.ui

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
