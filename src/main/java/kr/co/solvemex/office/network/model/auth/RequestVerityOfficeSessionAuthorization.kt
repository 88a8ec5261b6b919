/*
 * Request body that carries an office web-session authorization code under
 * office_web_session_authorization_code.
 */
package kr.co.solvemex.office.network.model.auth

import com.google.gson.annotations.SerializedName

data class RequestVerityOfficeSessionAuthorization(
    @SerializedName("office_web_session_authorization_code") val authorizationCode: String
)
