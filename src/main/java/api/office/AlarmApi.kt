/*
 * Declares Retrofit calls for member alarms: a list fetch, a count of new alarms, and a per-id
 * change issued as PATCH.
 */
package api.office

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.QueryMap
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmCount
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

/**
 * Each entry in the fetchAlarms map becomes one query parameter, and an empty map sends none. The
 * list arrives with a ResponseOfficeAlarmMeta block. deleteAlarm returns Call<Void>, so callers
 * learn only the HTTP status.
 */
interface AlarmApi {

    /**
     * 알람 리스트 가져오기
     */
    @GET("alarms")
    fun fetchAlarms(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>>

    /**
     * 멤버 알람 개수 가져오기
     */
    @GET("alarms/count")
    fun getNewCount(): Call<BaseResponse<ResponseOfficeAlarmCount>>

    /**
     * 알람 삭제
     */
    @PATCH("alarms/{id}")
    fun deleteAlarm(@Path("id") id: Long): Call<Void>

}
