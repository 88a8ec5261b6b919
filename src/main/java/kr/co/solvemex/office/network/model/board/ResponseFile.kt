package kr.co.solvemex.office.network.model.board

import app.board.model.Attachment
import com.google.gson.annotations.SerializedName

/**
 * Attachment metadata. isInline comes from the "inline" flag in the JSON.
 */
data class ResponseFile(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("file_name")
    val fileName: String,
    @field:SerializedName("file_size")
    val fileSize: Long,
    @field:SerializedName("file_type")
    val fileType: String,
    @field:SerializedName("inline")
    val isInline: Boolean,
    @field:SerializedName("file_viewer")
    val fileViewer: String,
) {
    /** The file as a row of the editor's attachment list, already uploaded. */
    fun convertToAttachment() = Attachment(id = id.toString(), fileName = fileName, fileSize = fileSize, isUpload = true)
}
