package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * Sends the numbers of files to attach, serialized under file_nos.
 */
data class RequestAddAttachment(
    @SerializedName("file_nos") val fileNoList: List<Long>
)
