/*
 * When invoked with any throwable, cancels the Retrofit upload call it was built with; the
 * throwable itself is not used.
 */
package app.repository

import kr.co.solvemex.office.network.model.board.ResponseUploadFileOnInline
import retrofit2.Call

class CancelOnErrorCallback(
    private val call: Call<ResponseUploadFileOnInline>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        call.cancel()
    }
}
