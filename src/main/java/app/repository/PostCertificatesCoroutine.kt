package app.repository

import app.common.CallUtil
import kr.co.solvemex.office.network.model.hrcertificate.RequestCertificate

/**
 * Sends a certificate request in a blocking call and returns its raw result.
 */
internal class PostCertificatesCoroutine(
    private val repository: HrCertificateRepository,
    private val certificateType: String,
    private val purpose: String
) {
    /**
     * Runs synchronously, so it must not be called on the main thread.
     */
    fun invoke(): Any? {
        return CallUtil.executeCall(
                repository.hrCertificateService.issuance(
                        RequestCertificate(certificateType, purpose)
                )
        )
    }
}
