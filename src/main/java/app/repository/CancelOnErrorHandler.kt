/*
 * Cancels the wrapped Retrofit call whenever invoked, whatever throwable it receives, including
 * null.
 */
package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponse
import retrofit2.Call

internal class CancelOnErrorHandler(
	private val call: Call<BaseResponse<String>>
) : (Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		call.cancel()
	}
}
