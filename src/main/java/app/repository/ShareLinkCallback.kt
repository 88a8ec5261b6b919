/*
 * Network callback delivering an external share link to the lambda, or null when the request
 * fails.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

class ShareLinkCallback(
    private val callback: (ResponseShareExternalLink?) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    /**
     * Reports failure as null so the caller can react, whatever the status or code.
     */
    override fun onError(statusCode: Int, code: String?, errorBody: Any?) {
        callback(null)
    }

    /**
     * A successful response with null data invokes nothing at all, unlike the error path.
     */
    override fun onSuccess(body: Any?) {
        val response = body as BaseResponse<*>?
        (response?.data as ResponseShareExternalLink?)?.let {
            this.callback(it)
        }
    }
}
