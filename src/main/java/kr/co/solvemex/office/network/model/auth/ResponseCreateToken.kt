package kr.co.solvemex.office.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Fields map snake_case token response keys; expiresIn is taken as sent, with no unit conversion.
 */
data class ResponseCreateToken(
        @SerializedName("access_token") val accessToken:String,
        @SerializedName("expires_in") val expiresIn:Long,
        @SerializedName("refresh_token") val refreshToken:String,
        val scope:String)
