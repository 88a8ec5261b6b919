/*
 * Holds a token response; snake_case JSON keys map through JsonName, while scope keeps its name.
 */
package kr.co.solvemex.office.network.model.auth

import json.JsonName

data class ResponseCreateToken(
        @JsonName("access_token") val accessToken:String,
        @JsonName("expires_in") val expiresIn:Long,
        @JsonName("refresh_token") val refreshToken:String,
        val scope:String)
