package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkDataDetail

class WorkDetailListCallback(
    private val onResult: (List<ResponseWorkDataDetail>) -> Unit,
    context: Context,
) : NetworkCallback<BaseResponse<List<ResponseWorkDataDetail>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseWorkDataDetail>>?) {
        // A missing body or missing data becomes an empty list, so onResult is called on every
        // success.
        onResult(data?.data.orEmpty())
    }
}
