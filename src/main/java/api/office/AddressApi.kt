/*
 * Declares Retrofit endpoints for reading address entries. Two GET calls hit the same addresses
 * path and differ only in their query parameters, and a third reads sent-history addresses. Each
 * method returns an unexecuted Call whose body is parsed into a BaseResponse wrapping a list.
 */
package api.office

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseAddress
import kr.co.solvemex.office.network.model.mail.ResponseAutoCompleteAddress

/**
 * All parameters are non-null, so every query key is sent on each call. For example, keyword "kim"
 * with pageLimit 10 adds filter[search][like]=kim and page[limit]=10 to the addresses request.
 * Sent histories reuse the autocomplete model rather than ResponseAddress.
 */
interface AddressApi {

    /**
     * 주소록 자동 완성
     */
    @GET("addresses")
    fun searchAutoCompleteAddresses(@Query("filter[search][like]") keyword: String,
                                    @Query("sort[name]") sortName: String,
                                    @Query("page[limit]") pageLimit: Int): Call<BaseResponse<List<ResponseAutoCompleteAddress>>>

    /**
     * 조건별 수신자 목록 조회
     */
    @GET("addresses")
    fun listAddresses(@Query("page[limit]") pageLimit: Int): Call<BaseResponse<List<ResponseAddress>>>

    /**
     * 발송이력 주소
     */
    @GET("addresses/sent-histories")
    fun listSentHistoryAddresses(@Query("filter[search][like]") search: String,
                                 @Query("page[limit]") limit: Int): Call<BaseResponse<List<ResponseAutoCompleteAddress>>>
}
