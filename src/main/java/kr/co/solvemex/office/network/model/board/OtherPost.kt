package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * Links to another post by its board and post ids, with its title.
 */
data class OtherPost(
        @SerializedName("board_id") val boardId: Long,
        @SerializedName("post_id") val postId: Long,
        val title: String)
