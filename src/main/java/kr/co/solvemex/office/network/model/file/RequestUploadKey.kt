/*
 * Request body sent as JSON through Gson, where parentId and overwriteOnConflict use snake_case
 * names.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class RequestUploadKey(
    @SerializedName("parent_id")
    val parentId: String,
    val title: String,
    val size: Long,
    @SerializedName("overwrite_on_conflict")
    val overwriteOnConflict: Boolean
)
