/*
 * A function object that cancels the given image upload Call each time it is invoked and ignores
 * the Throwable argument.
 */
package app.repository

import kr.co.solvemex.office.network.model.ixvomex.ResponseUploadImage

class CancelOnErrorFunction(
    private val call: retrofit2.Call<ResponseUploadImage>
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        call.cancel()
    }
}
