/*
 * Unwraps the signature list from a successful response for the callback; if the body or its data
 * is null the callback is skipped, and errors stay with NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseSignature

internal class SignatureListCallback(val callback: (List<ResponseSignature>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseSignature>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseSignature>>?) {
        data?.data?.let { callback(it) }
    }
}
