/*
 * Wraps a Retrofit call as a one-argument function that cancels that call whenever it is invoked.
 * The throwable it receives is ignored.
 */
package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAttachment
import retrofit2.Call

class CancelOnFailure(
    private val call: Call<BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexAttachment>>>
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) { call.cancel() }
}
