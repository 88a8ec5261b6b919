/*
 * Routes a bodiless response to lambdas: success runs the completion lambda, and errors get a
 * message from ApprovalRepository.getErrorMessage.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

/**
 * 성공하면 완료 콜백을, 실패하면 에러 메시지를 전달하는 서비스 응답
 *
 */
class ErrorMappingCallback(
        private val successCallback: () -> Unit,
        private val errorCallback: (String) -> Unit,
        private val errorMapper: ApprovalRepository,
        context: Context) : NetworkCallback<Void?>(context) {

    override fun onSuccess(result: Void?) {
        successCallback()
    }

    /**
     * super.onError is not called, so only errorCallback handles the failure.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        errorCallback(ApprovalRepository.getErrorMessage(errorMapper, message, data))
    }
}
