/*
 * Request body naming a source node and a target, with snake_case JSON keys set by Gson.
 */
package kr.co.solvemex.office.network.model.file

import com.google.gson.annotations.SerializedName

data class RequestCopyOrMove(
        @SerializedName("node_id")
        val nodeId: String,
        @SerializedName("target_id")
        val targetId: String,
        @SerializedName("overwrite_on_conflict")
        val overwriteOnConflict: Boolean,
        @SerializedName("save_as")
        val saveAs: String? = null
)
