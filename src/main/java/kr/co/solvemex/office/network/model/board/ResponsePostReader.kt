package kr.co.solvemex.office.network.model.board

import com.google.gson.annotations.SerializedName

/**
 * One reader of a post; isOwner marks the post's author.
 */
data class ResponsePostReader(
    @SerializedName("id") val id: Int,
    @SerializedName("is_owner") val isOwner: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("thumbnail_file_url") val thumbnailFileUrl: String
)
