package app.repository

import api.office.CertificateApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificateForm

/**
 * Holds the certificate API service; the calls below run on the IO dispatcher.
 */
class HrCertificateRepository(
    val hrCertificateService: CertificateApi,
) {
    /** One page of 20 issued certificates starting at [offset], newest first. */
    suspend fun getCertificates(offset: Int): BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseCertificate>>? =
        withContext(Dispatchers.IO) { CertificateListFetch(this@HrCertificateRepository, offset).fetch() }

    @Suppress("UNCHECKED_CAST")
    suspend fun getCertificateForms(): List<ResponseCertificateForm> =
        withContext(Dispatchers.IO) { FormsFetch(this@HrCertificateRepository).fetch() as List<ResponseCertificateForm> }

    suspend fun getCertificate(id: String): ResponseCertificate? =
        withContext(Dispatchers.IO) { getCertificate(this@HrCertificateRepository, id) }

    /** True once the issuance request was accepted. */
    suspend fun postCertificate(formId: String, purpose: String): Boolean =
        withContext(Dispatchers.IO) { PostCertificatesCoroutine(this@HrCertificateRepository, formId, purpose).invoke() }
}
