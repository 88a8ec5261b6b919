/*
 * Identifies a post within its board by two ids and carries the post's important flag.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

data class ResponsePostImportant(
    @b_2("board_id") val boardId: Long,
    @b_2("post_id") val postId: Long,
    @b_2("important_flag") val importantFlag: Boolean
)
