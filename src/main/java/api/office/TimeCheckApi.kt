/*
 * Declares the Retrofit endpoints for GPS-based time checking: account authorization, work-place
 * locations, time records and the user's work status. Write requests wrap their payload in
 * BaseRequest. Both time-record calls return ResponseWorkInfo, the same type that getWorkInfo
 * reads. The role check and the status-type lookup are plain GETs with no parameters.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hr.ResponseAccountKey
import kr.co.solvemex.office.network.model.hrtimecheck.RequestETCTimeRecord
import kr.co.solvemex.office.network.model.hrtimecheck.RequestTimeRecord
import kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseIsCommuteManager
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseIsValidAccountKey
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TimeCheckApi {
    @POST("gps/account-auth")
    fun createAccountAuth(): Call<BaseResponse<ResponseAccountKey>>

    /**
     * The key travels as a path segment, which Retrofit percent-encodes by default.
     */
    @GET("gps/account-auth/valid/{account_key}")
    fun checkAccountValid(@Path("account_key") accountKey: String): Call<BaseResponse<ResponseIsValidAccountKey>>

    /**
     * There are two location lists: work-places yields the global set, while locations is the set
     * that the delete, update and create calls below edit by id.
     */
    @GET("gps/work-places")
    fun getWorkGlobalPlaces(): Call<BaseResponse<List<ResponseGlobalWorkPlace>>>

    @GET("gps/locations")
    fun getWorkPlaces(): Call<BaseResponse<List<ResponseWorkPlace>>>

    @DELETE("gps/locations/{id}")
    fun deleteWorkPlace(@Path("id") id: String): Call<Void>

    /**
     * PUT sends the same wrapped body as create, so the work place with this id is replaced in
     * full rather than patched.
     */
    @PUT("gps/locations/{id}")
    fun updateWorkPlace(@Path("id") id: String, @Body body: BaseRequest<RequestWorkPlace>): Call<Void>

    @POST("gps/locations")
    fun createGpsWorkPlace(@Body body: BaseRequest<RequestWorkPlace>): Call<Void>

    @POST("gps/etc-time-record")
    fun recordEtcTime(@Body body: BaseRequest<RequestETCTimeRecord>): Call<BaseResponse<ResponseWorkInfo>>

    @POST("gps/time-record")
    fun recordTime(@Body body: BaseRequest<RequestTimeRecord>): Call<BaseResponse<ResponseWorkInfo>>

    @GET("gps/user-work-info")
    fun getWorkInfo(): Call<BaseResponse<ResponseWorkInfo>>

    @GET("gps/manager/valid")
    fun getIsCommuteManager(): Call<BaseResponse<ResponseIsCommuteManager>>

    @GET("work-status-types")
    fun getWorkStatusType(): Call<BaseResponse<List<ResponseETCTimeRecordType>>>
}
