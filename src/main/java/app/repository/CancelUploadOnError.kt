/*
 * A function object that cancels the given image-upload call whenever it is invoked.
 */
package app.repository

import retrofit2.Call as ApiCall
import kr.co.solvemex.office.network.model.approval.ResponseUploadImageForApproval
import kr.co.solvemex.office.network.model.common.BaseResponse

class CancelUploadOnError(
    private val call: ApiCall<BaseResponse<ResponseUploadImageForApproval>>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause is ignored, even when null, and the same call is cancelled on every
        // invocation.
        call.cancel()
    }
}
