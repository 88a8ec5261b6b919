/*
 * A network callback whose response type is nullable, so an empty body reaches onSuccess as null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm

/**
 * Passes one page of read receipts, meta included, to the caller; errors take the default
 * handling.
 */
class ReceiptConfirmCallback(
    private val callback: (BaseResponseWithMeta<ResponseMetaForSolvemex, ResponseReceiptConfirm>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseMetaForSolvemex, ResponseReceiptConfirm>?>(context) {

    override fun onSuccess(result: BaseResponseWithMeta<ResponseMetaForSolvemex, ResponseReceiptConfirm>?) {
        // A null result is dropped: the caller's lambda takes a non-null response, so it is simply
        // not called and the caller gets no signal.
        result?.let(callback)
    }
}
