/*
 * Declares the Retrofit endpoints for certificate issuance: paging through past issuances,
 * requesting a new one, reading usage settings and the available forms, and fetching one
 * issuance's details. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import kr.co.solvemex.office.network.model.hrcertificate.RequestCertificate
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificateForm
import kr.co.solvemex.office.network.model.hrcertificate.ResponseUsage
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CertificateApi {
    /**
     * Offset and limit go out as bracketed page query keys, and sort is passed through as given as
     * the created_at sort value. The list comes back together with a separate meta object.
     */
    @GET("users/issuances")
    fun getIssuances(
        @Query("page[offset]") offset: Int,
        @Query("page[limit]") limit: Int,
        @Query("sort[created_at]") sort: String
    ): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseCertificate>>>

    @POST("users/issuances")
    fun issuance(@Body body: RequestCertificate): Call<Void>

    @GET("configs/usage")
    fun getUsage(): Call<BaseResponse<ResponseUsage>>

    @GET("forms")
    fun getForms(): Call<BaseResponse<List<ResponseCertificateForm>>>

    @GET("users/issuances/{issuanceId}/details")
    fun getCertificateDetail(@Path("issuanceId") id: String): Call<BaseResponse<ResponseCertificate>>
}
