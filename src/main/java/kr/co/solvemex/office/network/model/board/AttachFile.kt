package kr.co.solvemex.office.network.model.board

import json.JsonName

/**
 * JSON keys are snake_case, mapped through SerializedName; id and inline keep their names. All fields
 * are non-null, so a response missing any of them cannot fill this class.
 */
data class AttachFile(val id: Long,
                      @JsonName("file_name") val fileName: String,
                      @JsonName("file_type") val fileType: String,
                      @JsonName("file_size") val fileSize: Long,
                      @JsonName("store_file_dir") val storeFileDir: String,
                      @JsonName("store_file_name") val storeFileName: String,
                      val inline: Boolean)
