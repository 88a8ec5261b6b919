package kr.co.solvemex.office.network.model.application

import com.google.gson.annotations.SerializedName

/**
 * Version bounds arrive as integers under their JSON keys, while version stays a string.
 */
data class ResponseAppVersion(
        val version: String,
        @field:SerializedName("min_application_version") val minAppVersion: Int,
        @field:SerializedName("max_application_version") val maxAppVersion: Int,
)
