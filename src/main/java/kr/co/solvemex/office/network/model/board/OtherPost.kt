/*
 * Refers to a post by board id and post id, with its title.
 */
package kr.co.solvemex.office.network.model.board

import json.JsonName

data class OtherPost(
        @JsonName("board_id") val boardId: Long,
        @JsonName("post_id") val postId: Long,
        val title: String)
