package app.repository

import api.office.CertificateApi

/**
 * Holds only the certificate API service.
 */
class HrCertificateRepository(
    private val hrCertificateService: CertificateApi,
)
