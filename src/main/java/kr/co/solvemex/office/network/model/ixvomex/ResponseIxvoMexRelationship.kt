package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * Holds the comments relationship data of a shared mail.
 */
data class ResponseIxvoMexRelationship(
    @SerializedName("comments") val comment: CommentRelationshipData
)
