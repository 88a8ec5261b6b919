/*
 * Holds one page of post comments along with a total count that is reported separately.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

data class ResponsePostDetailComment(
    @b_2("total_count") val totalCount: Long,
    var comments: List<PostComment>
)
