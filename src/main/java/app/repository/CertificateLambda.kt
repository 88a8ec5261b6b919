/*
 * Runs the certificate-detail call for an id and returns the data part of the response, or null
 * when the call result or its data is null.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

internal suspend fun getCertificate(
    hrCertificateRepository: HrCertificateRepository,
    id: String
): ResponseCertificate? =
  CallUtil.execute(hrCertificateRepository.hrCertificateService.getCertificateDetail(id))?.data
