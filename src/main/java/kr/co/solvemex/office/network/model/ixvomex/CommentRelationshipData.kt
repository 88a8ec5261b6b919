package kr.co.solvemex.office.network.model.ixvomex

import kr.co.solvemex.office.network.model.common.JSONApiResponse

/**
 * The "comments" relationship of a shared mail: one identifier per comment.
 */
data class CommentRelationshipData(
    val data: List<JSONApiResponse>
)
