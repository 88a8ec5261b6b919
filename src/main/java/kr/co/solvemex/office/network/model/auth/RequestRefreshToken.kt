/*
 * Request body for a refresh-token grant; grantType defaults to "refresh_token", so callers set
 * only the token.
 */
package kr.co.solvemex.office.network.model.auth

import com.google.gson.annotations.SerializedName

data class RequestRefreshToken(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
