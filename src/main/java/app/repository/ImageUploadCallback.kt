/*
 * Connects an image upload to a suspended coroutine. Either outcome resumes the Continuation with
 * Unit, and on success the image number and its URL go to onUploaded first.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import common.ApiConfig
import kr.co.solvemex.office.network.model.approval.ResponseUploadImageForApproval
import kr.co.solvemex.office.network.model.common.BaseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImageUploadCallback(
    private val callback: Continuation<Unit>,
    private val onUploaded: (long: Long, url: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseUploadImageForApproval>>(context) {
    override fun onError(code: Int, msg: String?, data: Any?) {
        super.onError(code, msg, data)
        // Resuming after the inherited error handling lets the suspended caller continue, without
        // any upload result.
        callback.resume(Unit)
    }

    override fun onSuccess(result: BaseResponse<ResponseUploadImageForApproval>?) {
        result?.data?.let {
            // The URL is ApiConfig.baseUrl(true) plus "images/" plus the number; for example,
            // number 42 ends in "images/42".
            onUploaded(it.imageNo, ApiConfig.baseUrl(true) + "images/" + it.imageNo)
        }
        // This runs even when data is null, so the caller resumes whether or not an image number
        // came back.
        callback.resume(Unit)
    }
}
