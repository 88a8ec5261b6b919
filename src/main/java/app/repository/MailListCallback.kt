/*
 * Adapts NetworkCallback for a paged mail list. The full response, including its meta, is passed
 * to a lambda.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.mail.ResponseMail

class MailListCallback(
    private val callback: (BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>>(context) {

    /**
     * Null responses are ignored, so the lambda sees only real bodies. Errors use
     * NetworkCallback's default handling.
     */
    override fun onSuccess(meta: BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseMail>>?) {
        meta?.let(callback)
    }

}
