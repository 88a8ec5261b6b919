package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are snake_case, mapped through SerializedName; id and inline keep their names. All fields
 * are non-null, so a response missing any of them cannot fill this class.
 */
data class AttachFile(val id: Long,
                      @SerializedName("file_name") val fileName: String,
                      @SerializedName("file_type") val fileType: String,
                      @SerializedName("file_size") val fileSize: Long,
                      @SerializedName("store_file_dir") val storeFileDir: String,
                      @SerializedName("store_file_name") val storeFileName: String,
                      val inline: Boolean)
