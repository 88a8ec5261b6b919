/*
 * Gson response model that maps the snake_case keys through SerializedName, with sheetInfo and
 * entries received as plain string lists.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class ResponsePreviewInfo(
    @SerializedName("result_code")
    val resultCode: String,

    @SerializedName("file_name")
    val fileName: String,

    @SerializedName("file_type")
    val fileType: String,

    @SerializedName("sheet_info")
    val sheetInfo: List<String>,

    val entries: List<String>
)
