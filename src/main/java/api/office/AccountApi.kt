/*
 * Declares Retrofit calls of the account server; nothing is sent until a returned Call is executed
 * or enqueued. The picture reads return a raw ResponseBody that the caller decodes, and the writes
 * return Call<Void>, judged by HTTP status alone.
 */
package api.office

import kr.co.solvemex.office.network.model.account.RequestChangeMyInfo
import kr.co.solvemex.office.network.model.account.ResponseUserInfo
import kr.co.solvemex.office.network.model.common.BaseResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Account server: the signed-in user's profile and the profile pictures of users. Pictures come
 * back as image bytes; dark_mode is "Y" or "N".
 */
interface AccountApi {

    /**
     * 내 정보
     */
    @GET("me")
    fun getUserInfo(): Call<BaseResponse<ResponseUserInfo>>

    /**
     * 내 정보 변경
     */
    @PUT("me")
    fun changeMyInfo(@Body request: RequestChangeMyInfo): Call<Void>

    /**
     * Both values go into the query, e.g. ("Y", 100) requests
     * me/profile-image?dark_mode=Y&size=100.
     */
    @GET("me/profile-image")
    fun getProfileImage(@Query("dark_mode") isDarkMode: String, @Query("size") size: Int): Call<ResponseBody>

    /**
     * Takes the same query pair as getProfileImage but names no user in the path.
     */
    @GET("profile-images/blank")
    fun getBlankProfileImage(@Query("dark_mode") isDarkMode: String, @Query("size") size: Int): Call<ResponseBody>

    /**
     * Both numbers fill the path; unlike the own-picture calls there is no size query.
     */
    @GET("offices/{office_no}/users/{user_no}/profile-image")
    fun getOfficeUserProfileImage(
        @Path("office_no") officeNo: String,
        @Path("user_no") userNo: String,
        @Query("dark_mode") isDarkMode: String
    ): Call<ResponseBody>

    /**
     * Like the office variant, but keyed by the user number alone.
     */
    @GET("users/{user_no}/profile-image")
    fun getUserProfileImage(@Path("user_no") userNo: String, @Query("dark_mode") isDarkMode: String): Call<ResponseBody>

    /**
     * 프로필 사진 변경
     */
    @Multipart
    @POST("me/profile-image")
    fun uploadProfile(@Part profile: MultipartBody.Part): Call<Void>

    /**
     * 프로필 사진 삭제
     */
    @DELETE("me/profile-image")
    fun deleteProfileImage(): Call<BaseResponse<String>>
}
