/*
 * Turns a share-external-link request into a success flag with the link. Both a 404 error and a
 * response without data yield (false, null). Other errors go to the base handling and never call
 * onResult.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

class ShareExternalLinkHandler(
    private val onResult: (Boolean, ResponseShareExternalLink?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseShareExternalLink>>(context) {

    override fun onError(code: Int, message: String?, error: Any?) {
        // A 404 is treated as a normal absent-link outcome, not an error.
        if (code == 404) {
            onResult(false, null)
        } else {
            super.onError(code, message, error)
        }
    }

    override fun onSuccess(response: BaseResponse<ResponseShareExternalLink>?) {
        val result = response?.data
        if (result != null) {
            onResult(true, result)
        } else {
            onResult(false, null)
        }
    }
}
