/*
 * Declares Retrofit calls of the auth server. createToken is form-encoded with grant_type
 * defaulting to authorization_code. refreshToken sends its request object as a converted body, not
 * as form fields, to the same oauth/token path.
 */
package api.office

import kr.co.solvemex.office.network.model.auth.RequestOfficeSessionAuthorization
import kr.co.solvemex.office.network.model.auth.RequestRefreshToken
import kr.co.solvemex.office.network.model.auth.RequestVerityOfficeSessionAuthorization
import kr.co.solvemex.office.network.model.auth.ResponseCreateToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth server: the sign-in code (PKCE) and refresh token are exchanged for tokens; tokens are
 * revoked on logout. The office web session calls answer with a redirect whose location carries
 * the result.
 */
interface AuthApi {

    /**
     * 인가 코드로 토큰 발급
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun createToken(
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Call<ResponseCreateToken>

    /**
     * refresh token 으로 토큰 재발급
     */
    @POST("oauth/token")
    fun refreshToken(@Body request: RequestRefreshToken): Call<ResponseCreateToken>

    /**
     * 토큰 해제
     */
    @FormUrlEncoded
    @POST("oauth/revoke")
    fun revokeToken(@Field("token") token: String): Call<Any>

    /**
     * With ResponseBody as the type, no model is parsed; the caller reads status and headers from
     * the Response.
     */
    @POST("office-session/authorize")
    fun authorizeOfficeSession(@Body request: RequestOfficeSessionAuthorization): Call<ResponseBody>

    /**
     * Posts a RequestVerityOfficeSessionAuthorization and likewise returns the raw body for the
     * caller to read.
     */
    @POST("office-session/verify")
    fun verifyOfficeSessionAuthorization(@Body request: RequestVerityOfficeSessionAuthorization): Call<ResponseBody>
}
