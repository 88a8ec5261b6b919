package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.common.BaseResponse

/**
 * 메일 인증 키를 가져오는 엔드포인트를 호출
 *
 * @param repository
 * @return 메일 인증 키
 */
internal suspend fun createCertKeyCoroutine(repository: MailRepository): String {
    // A null body or null data yields an empty string rather than an exception, so callers must
    // treat an empty key as no key.
    val response = (CallUtil.execute(repository.mailServerService.certKey()) as BaseResponse<String>?)
    return response?.data ?: ""
}
