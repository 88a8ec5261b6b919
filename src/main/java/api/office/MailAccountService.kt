/*
 * Declares Retrofit calls that read mail account info, either through the fixed accounts/me path
 * or by account number in the path. Both calls parse the same response type.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailAccountInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MailAccountService {
    @GET("accounts/me")
    fun getMyMailAccount(): Call<BaseResponse<ResponseMailAccountInfo>>

    @GET("accounts/{accountNo}")
    fun getMailAccount(@Path("accountNo") accountNo: Long): Call<BaseResponse<ResponseMailAccountInfo>>
}
