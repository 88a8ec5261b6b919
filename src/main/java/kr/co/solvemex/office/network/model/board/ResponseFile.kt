/*
 * Maps one attached-file record from JSON by its JsonName keys; convertToAttachment keeps only id,
 * name and size, turning the Long id into its decimal string and dropping type, inline flag and
 * viewer.
 */
package kr.co.solvemex.office.network.model.board

import app.board.model.Attachment
import json.JsonName

data class ResponseFile(
    @field:JsonName("id")
    val id: Long,
    @field:JsonName("file_name")
    val fileName: String,
    @field:JsonName("file_size")
    val fileSize: Long,
    @field:JsonName("file_type")
    val fileType: String,
    @field:JsonName("inline")
    val isInline: Boolean,
    @field:JsonName("file_viewer")
    val fileViewer: String,
) {
    /** The file as a row of the editor's attachment list, already uploaded. */
    fun convertToAttachment() = Attachment(id = id.toString(), fileName = fileName, fileSize = fileSize, isUpload = true)
}
