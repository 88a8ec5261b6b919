package api.office

import kr.co.solvemex.office.network.model.application.RequestAddDeviceInfo
import kr.co.solvemex.office.network.model.application.RequestPushKinds
import kr.co.solvemex.office.network.model.application.ResponseAppVersion
import kr.co.solvemex.office.network.model.application.ResponsePushKinds
import kr.co.solvemex.office.network.model.common.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Application server: app versions, this device's push registration and the push kinds.
 */
interface ApplicationApi {

    /**
     * 앱 버전 정보
     */
    @GET("versions/{platform}/{server_type}/{application_uid}")
    fun getAppVersion(
        @Path("platform") platform: String,
        @Path("server_type") serverType: String,
        @Path("application_uid") applicationUid: String
    ): Call<BaseResponse<ResponseAppVersion>>

    /**
     * 디바이스 등록
     */
    @POST("devices")
    fun addDeviceInfo(@Body request: RequestAddDeviceInfo): Call<Any>

    /**
     * 디바이스 삭제
     */
    @DELETE("devices/{application_uid}")
    fun deleteDevice(@Path("application_uid") applicationUid: String): Call<Void>

    /**
     * 알림 종류 조회
     */
    @GET("push-kinds")
    fun getPushKinds(): Call<BaseResponse<ResponsePushKinds>>

    /**
     * 알림 종류 저장
     */
    @PATCH("push-kinds")
    fun updatePushKinds(@Body request: RequestPushKinds): Call<Void>
}
