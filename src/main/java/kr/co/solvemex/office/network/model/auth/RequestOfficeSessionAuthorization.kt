package kr.co.solvemex.office.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Asks for an office web session for the signed-in user, to be opened at targetUrl.
 */
data class RequestOfficeSessionAuthorization(
    val session: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("target_url") val targetUrl: String
)
