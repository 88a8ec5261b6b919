/*
 * Response giving a version string plus the minimum and maximum application versions as integers.
 */
package kr.co.solvemex.office.network.model.application

import json.JsonName

data class ResponseAppVersion(
        val version: String,
        @field:JsonName("min_application_version") val minAppVersion: Int,
        @field:JsonName("max_application_version") val maxAppVersion: Int,
)
