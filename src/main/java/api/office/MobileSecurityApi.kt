/*
 * Declares a single parameterless Retrofit GET on mobile-security/settings. Its body is parsed as
 * one ResponseMobileSecurity inside BaseResponse.
 */
package api.office

import retrofit2.Call
import retrofit2.http.GET
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.offcesecurity.ResponseMobileSecurity

interface MobileSecurityApi {

    /**
     * 오피스 보안 정보
     */
    @GET("mobile-security/settings")
    fun getMobileSecuritySettings(): Call<BaseResponse<ResponseMobileSecurity>>

}
