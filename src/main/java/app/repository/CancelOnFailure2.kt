/*
 * Adapts a Retrofit call to a (Throwable?) -> Unit listener that cancels it, ignoring the
 * throwable.
 */
package app.repository

import kr.co.solvemex.office.network.model.board.ResponseFile
import kr.co.solvemex.office.network.model.common.BaseResponse
import retrofit2.Call

class CancelOnFailure2(private val call: Call<BaseResponse<ResponseFile>>) :
    (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        call.cancel()
    }
}
