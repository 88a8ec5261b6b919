/*
 * Gson response model that maps the snake_case keys is_archive, download_link and expired_at to
 * properties, keeping expiredAt as a String.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class ResponseFileDownloadUrl(
    val status: String,

    @SerializedName("is_archive")
    val isArchive: Boolean,

    @SerializedName("download_link")
    val downloadLink: String,

    @SerializedName("expired_at")
    val expiredAt: String,
)
