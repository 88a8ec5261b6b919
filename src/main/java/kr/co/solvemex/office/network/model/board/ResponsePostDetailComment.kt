package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Response body for a post's comments; totalCount comes from the server and need not equal
 * comments.size.
 */
data class ResponsePostDetailComment(
    @SerializedName("total_count") val totalCount: Long,
    var comments: List<PostComment>
)
