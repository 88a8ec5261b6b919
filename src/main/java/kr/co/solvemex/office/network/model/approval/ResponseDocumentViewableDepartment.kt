package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * One department a document is viewable by; nodeId is distinct from the row id.
 */
data class ResponseDocumentViewableDepartment(
    val id: Long,
    @SerializedName("node_id")
    val nodeId: Long,
    @SerializedName("node_name")
    val nodeName: String
) {

    /** A viewable department stands on its own: it has no base department. */
    val baseDepartment: ResponseDocumentViewableDepartment? get() = null
}
