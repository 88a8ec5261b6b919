package app.repository

import kr.co.solvemex.office.network.model.hrcertificate.RequestCertificate

/**
 * Sends a certificate request in a blocking call; true when the server accepted it.
 */
internal class PostCertificatesCoroutine(
    private val repository: HrCertificateRepository,
    private val certificateType: String,
    private val purpose: String
) {
    /**
     * Runs synchronously, so it must not be called on the main thread.
     */
    fun invoke(): Boolean {
        return repository.hrCertificateService.issuance(
                RequestCertificate(certificateType, purpose)
        ).execute().isSuccessful
    }
}
