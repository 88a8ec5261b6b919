package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Important flag of a post, identified by both board id and post id.
 */
data class ResponsePostImportant(
    @SerializedName("board_id") val boardId: Long,
    @SerializedName("post_id") val postId: Long,
    @SerializedName("important_flag") val importantFlag: Boolean
)
