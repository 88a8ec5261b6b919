/*
 * Requests a new web session id on the IO dispatcher and posts it to the view model's
 * mutableLabel. A null result returns without posting, so the previous value stays.
 */
package app.hr.ui

import app.repository.WebSessionIdContinuation
import common.ApiConfig
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel

suspend fun WebSessionIdCoroutine(viewModel: CertificateDetailViewModel) {
    val _webSessionId = viewModel.mutableLabel
    val authRepository = viewModel.authRepository
    val companion = ApiConfig.Companion
    val requestWebSession = companion.webSessionParameter()
    val newSessionId = withContext(
        kotlinx.coroutines.Dispatchers.IO,
        { WebSessionIdContinuation(authRepository, requestWebSession).invoke() }
    ) ?: return
    _webSessionId.postValue(newSessionId)
}
