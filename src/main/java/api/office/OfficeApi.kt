/*
 * Declares two parameterless Retrofit GET endpoints, for offices/current and me, and each returns
 * its reply wrapped in BaseResponse.
 */
package api.office

import kr.co.solvemex.office.network.model.cache.ResponseMe
import kr.co.solvemex.office.network.model.cache.ResponseOfficeInfo
import kr.co.solvemex.office.network.model.common.BaseResponse
import retrofit2.Call
import retrofit2.http.GET

interface OfficeApi {
    @GET("offices/current")
    fun getCurrentOffice(): Call<BaseResponse<ResponseOfficeInfo>>

    @GET("me")
    fun getMe(): Call<BaseResponse<ResponseMe>>
}
