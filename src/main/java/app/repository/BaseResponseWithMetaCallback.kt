/*
 * Hands a successful document-list response to the callback whole, meta included, instead of
 * unwrapping its data list; a null body means the callback never runs.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex

/**
 * Errors stay with NetworkCallback, since only onSuccess is overridden.
 */
internal class BaseResponseWithMetaCallback(val callback: (BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>) -> Unit, context: Context) : NetworkCallback<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>?>(context) {
        override fun onSuccess(data: BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>?) {
            data?.let { callback(it) }
        }
    }
