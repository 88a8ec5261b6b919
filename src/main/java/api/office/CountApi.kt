/*
 * Declares two Retrofit GET count endpoints: getMenuCount takes no input, and getMailboxCounts
 * sends every options entry as a query parameter and returns a wrapped list.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.count.ResponseMailBoxCount
import kr.co.solvemex.office.network.model.count.ResponseMenuCount
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CountApi {

    @GET("menu")
    fun getMenuCount(): Call<BaseResponse<ResponseMenuCount>>

    @GET("mbox/status")
    fun getMailboxCounts(@QueryMap options: Map<String, String>): Call<BaseResponse<List<ResponseMailBoxCount>>>
}
