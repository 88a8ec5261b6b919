/*
 * Cancels a pending Retrofit attachment call when invoked, whatever throwable it receives,
 * including null.
 */
package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailAttachment
import retrofit2.Call as ApiCall

class AttachmentCancelHandler(
    private val call: ApiCall<BaseResponse<ResponseMailAttachment>>,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
