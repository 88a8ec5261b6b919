/*
 * Holds the file number that Gson reads from the file_no key.
 */
package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

data class ResponseFileUpload(
    @SerializedName("file_no")
    val fileNo: Long
)
