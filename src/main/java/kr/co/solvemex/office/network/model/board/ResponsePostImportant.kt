package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName as b_2

/**
 * Important flag of a post, identified by both board id and post id.
 */
data class ResponsePostImportant(
    @b_2("board_id") val boardId: Long,
    @b_2("post_id") val postId: Long,
    @b_2("important_flag") val importantFlag: Boolean
)
