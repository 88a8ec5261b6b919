/*
 * Wraps the comment relationship data found under the comments key, exposed here as comment.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

data class ResponseIxvoMexRelationship(
    @b_2("comments") val comment: CommentRelationshipData
)
