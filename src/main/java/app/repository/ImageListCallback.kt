/*
 * Unwraps the image list from a BaseResponse and passes it to onSuccess, while errors are left to
 * NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseImageInContent
import kr.co.solvemex.office.network.model.common.BaseResponse

class ImageListCallback(
    private val onSuccess: (List<ResponseImageInContent>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseImageInContent>>?>(context) {
    override fun onSuccess(response: BaseResponse<List<ResponseImageInContent>>?) {
        // Nothing is delivered when the response or its data is null.
        response?.data
            ?.let { onSuccess.invoke(it) }
    }
}
